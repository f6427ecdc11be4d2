// Stand-in for the help desk SDK's classic messaging UI: the input box, a text field with a hint and an attachments button.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class InputBox extends LinearLayout {
    public final EditText textField;
    public View.OnClickListener attachmentsIndicatorClickListener;

    public InputBox(Context context) {
        super(context);
        textField = new EditText(context);
        addView(textField);
    }

    public void setHint(String hint) {
        textField.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
    }

    public void setInputType(Integer inputType) {
        textField.setInputType(inputType);
    }

    public void setAttachmentsIndicatorClickListener(View.OnClickListener listener) {
        attachmentsIndicatorClickListener = listener;
    }
}
