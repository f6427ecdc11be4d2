// Stand-in for the help desk SDK's classic messaging UI: whether attachments may be sent, and how large.
package model;

public final class AttachmentConfig {
    public final boolean enabled;
    public final long maxFileSize;

    public AttachmentConfig(boolean enabled, long maxFileSize) {
        this.enabled = enabled;
        this.maxFileSize = maxFileSize;
    }
}
