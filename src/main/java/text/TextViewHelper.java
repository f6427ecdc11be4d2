package text;

/**
 * The ordinal of an int-coded enum constant, whose codes count from 1.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
