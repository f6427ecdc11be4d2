// Stand-in for the help desk SDK's classic messaging UI: what the input box takes.
package widgets;

import android.text.InputType;

public enum InputMode {
    TEXT(InputType.TYPE_CLASS_TEXT),
    EMAIL(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    NUMBER(InputType.TYPE_CLASS_NUMBER);

    /** The keyboard's input type for this mode. */
    public final int inputType;

    InputMode(int inputType) {
        this.inputType = inputType;
    }
}
