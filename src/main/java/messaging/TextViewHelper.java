package messaging;

import app.providers.CoreProvider;

/**
 * The provider of the avatar state factory (TextFormatter) that the message rows are built with:
 * CoreProvider's default kind, one new factory per get().
 */
public final class TextViewHelper {

    public static final CoreProvider PROVIDER = new CoreProvider(4);

    private TextViewHelper() {
    }
}
