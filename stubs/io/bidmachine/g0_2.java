// Stand-in for the BidMachine SDK: the activity on top.
package io.bidmachine;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class g0_2 {
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
