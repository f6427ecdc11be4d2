// Stand-in for the help desk SDK's classic messaging UI: makes the conversation's events for its config.
package model;

public final class EventFactory {
    public final Object config;

    public EventFactory(Object config) {
        this.config = config;
    }
}
