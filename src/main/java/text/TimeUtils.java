package text;

/**
 * String helpers of the generated toString methods, and the name of an app update type (Play's
 * in-app update types, kept as an int enum from 1: 1 flexible, 2 immediate).
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The update type's name; "null" for 0, which stands for no type.
     */
    public static String nameOf(int updateType) {
        switch (updateType) {
            case 1:
                return "FLEXIBLE";
            case 2:
                return "IMMEDIATE";
            default:
                return "null";
        }
    }

    /**
     * Appends the value and the closing text, and gives the whole string.
     */
    public static String appendToString(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
