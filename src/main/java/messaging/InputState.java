/*
 * Immutable bundle of input-box settings. toBuilder copies every field into a fresh
 * InputStateBuilder, so a caller can change some of them and build a new InputState while this one
 * stays untouched.
 */
package messaging;

import java.util.List;

import model.AttachmentConfig;
import model.InputAction;
import widgets.InputMode;

public final class InputState {

    public final List attachments;

    public final boolean enabled;

    public final InputMode inputType;

    public final AttachmentConfig attachmentConfig;

    public final String hint;

    public final InputAction action;

    public final int maxLength;

    public InputState(List attachments, boolean enabled, InputMode inputType, AttachmentConfig attachmentConfig, String hint, InputAction action, int maxLength) {
        this.attachments = attachments;
        this.enabled = enabled;
        this.inputType = inputType;
        this.attachmentConfig = attachmentConfig;
        this.hint = hint;
        this.action = action;
        this.maxLength = maxLength;
    }

    /**
     * All seven fields are copied. An unchanged builder therefore rebuilds the same values, apart
     * from whatever InputStateBuilder.build does to the attachments list.
     */
    public final InputStateBuilder toBuilder() {
        InputStateBuilder builder = new InputStateBuilder();
        builder.attachments = this.attachments;
        builder.enabled = this.enabled;
        builder.inputType = this.inputType;
        builder.attachmentConfig = this.attachmentConfig;
        builder.hint = this.hint;
        builder.action = this.action;
        builder.maxLength = this.maxLength;
        return builder;
    }
}
