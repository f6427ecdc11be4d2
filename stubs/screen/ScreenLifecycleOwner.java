// Stand-in for the help desk SDK's classic messaging UI: the screen whose lifecycle the observers follow.
package screen;

import androidx.lifecycle.LifecycleOwner;

public interface ScreenLifecycleOwner extends LifecycleOwner {
}
