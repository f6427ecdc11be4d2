package strings;

/**
 * One step of a hash code over several fields: the hash so far plus the next field's, times the
 * multiplier.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
