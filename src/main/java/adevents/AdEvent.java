package adevents;

/**
 * Something that happened to an ad, by name, that a presenter hands on to its listener.
 */
public class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AdEvent(" + name + ")";
    }
}
