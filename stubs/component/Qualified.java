// Stand-in for Firebase's component qualifier: names a component by its type.
package component;

public final class Qualified<T> {
    public final Class<T> type;

    private Qualified(Class<T> type) {
        this.type = type;
    }

    public static <T> Qualified<T> of(Class<T> type) {
        return new Qualified<>(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && ((Qualified<?>) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
