// Stand-in for the help desk SDK's classic messaging UI: the map of views that the view helpers keep (read to load them).
package compat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
