// Stand-in for the help desk SDK's classic messaging UI: reads the screen's resources from its context.
package app.providers;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {
    public final Resources resources;

    public ResourceHelper(Context context) {
        this.resources = context.getResources();
    }
}
