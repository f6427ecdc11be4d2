/*
 * Mutable counterpart of InputState; fields left unset keep Java defaults (null, false, 0).
 */
package messaging;

import com.moloco.sdk.internal.publisher.t_2;

import java.util.List;

import model.AttachmentConfig;
import model.InputAction;
import widgets.InputMode;

public final class InputStateBuilder {

    public List attachments;

    public boolean enabled;

    public InputMode inputType;

    public AttachmentConfig attachmentConfig;

    public String hint;

    public InputAction action;

    public int maxLength;

    public final InputState build() {
        // The attachments list is passed through t_2.K before being stored; the other six fields
        // go in as they are.
        return new InputState(t_2.K(this.attachments), this.enabled, this.inputType, this.attachmentConfig, this.hint, this.action, this.maxLength);
    }
}
