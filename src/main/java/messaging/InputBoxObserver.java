/*
 * Observer that copies each non-null InputState into an InputBox. It sets the hint, falling back
 * to a string resource, then the enabled flag and the input type, and clears the attachments
 * indicator click listener.
 */
package messaging;

import androidx.lifecycle.Observer;

import screen.ScreenLifecycleOwner;
import util.StringUtil;
import zendesk.classic.messaging.ui.InputBox;

/**
 * Pushes each new InputState into the InputBox; onChanged is the observer callback.
 */
public final class InputBoxObserver implements Observer {

    public final InputBoxPresenter presenter;

    public final InputBox inputBox;

    public InputBoxObserver(InputBoxPresenter presenter, InputBox inputBox, ScreenLifecycleOwner lifecycleOwner) {
        this.presenter = presenter;
        this.inputBox = inputBox;
    }

    @Override
    public final void onChanged(Object obj) {
        String string;
        InputState inputState = (InputState) obj;
        InputBoxPresenter inputBoxPresenter = this.presenter;
        // A null state leaves the InputBox unchanged.
        if (inputState != null) {
            // When StringUtil.isNotEmpty rejects the hint, the text comes from a string resource
            // loaded through the presenter's context.
            if (!StringUtil.isNotEmpty(inputState.hint)) {
                string = inputBoxPresenter.context.getString(2131952427);
            } else {
                string = inputState.hint;
            }
            InputBox inputBox = this.inputBox;
            inputBox.setHint(string);
            boolean z = inputState.enabled;
            inputBox.setEnabled(z);
            // The InputMode wrapper carries the integer input type that is handed to the widget.
            inputBox.setInputType(inputState.inputType.inputType);
            inputBox.setAttachmentsIndicatorClickListener(null);
        }
    }
}
