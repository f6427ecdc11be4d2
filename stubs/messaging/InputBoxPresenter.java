// Stand-in for the help desk SDK's classic messaging UI: presents the input box's state in its context.
package messaging;

import android.content.Context;

public final class InputBoxPresenter {
    public final Context context;

    public InputBoxPresenter(Context context) {
        this.context = context;
    }
}
