/*
 * Click listener that switches on the type code fixed at construction.
 */
package messaging;

import android.view.View;

public final class StubClickListener implements View.OnClickListener {

    public final int type;

    public StubClickListener(OptionsRow row, int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
