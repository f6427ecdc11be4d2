// Stand-in for the help desk SDK's classic messaging UI: ties its screen's parts to the activity
// that shows them.
package activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityBinder {
    public final AppCompatActivity activity;

    public ActivityBinder(AppCompatActivity activity) {
        this.activity = activity;
    }
}
