package logging;

/**
 * Checks of parameters that hold an int-coded enum, where 0 stands for null.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    /**
     * Throws as a null non-null parameter does when the code is 0.
     */
    public static void checkParameter(int code, String name) {
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
