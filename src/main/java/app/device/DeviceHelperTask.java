/*
 * A Runnable that applies one DeviceHelper call to the Activity it was built with, picked by the
 * mode fixed at construction. Mode 0 sets up, 1 updates and 2 refreshes.
 */
package app.device;

import android.app.Activity;

import com.lorrafen.DeviceHelper;

public final class DeviceHelperTask implements Runnable {
    public final Activity activity;
    public final int mode;

    public DeviceHelperTask(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    // Runs the DeviceHelper action selected by the mode.
    @Override
    public final void run() {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                DeviceHelper.setupActivity(activity);
                return;
            case 1:
                DeviceHelper.updateActivity(activity);
                return;
            case 2:
                DeviceHelper.refreshActivity(activity);
                return;
            // Every other mode, negatives included, lands here, so mode 7 or -1 runs
            // resetActivity.
            default:
                DeviceHelper.resetActivity(activity);
                return;
        }
    }
}
