package formatting;

import android.view.Gravity;

/**
 * Small string and banner-position helpers. A banner position is 1 for the top of the screen and
 * 2 for the bottom.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * Appends value and suffix to the builder and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The layout gravity that puts a banner at its position, centred horizontally.
     */
    public static int gravity(int bannerPosition) {
        switch (bannerPosition) {
            case 1:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 2:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            default:
                throw new IllegalArgumentException("Unknown banner position: " + bannerPosition);
        }
    }

    public static String nameOf(int bannerPosition) {
        switch (bannerPosition) {
            case 1:
                return "TOP";
            case 2:
                return "BOTTOM";
            default:
                return "null";
        }
    }
}
