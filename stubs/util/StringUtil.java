// Stand-in for the help desk SDK's classic messaging UI: string checks.
package util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }
}
