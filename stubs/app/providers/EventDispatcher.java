// Stand-in for the help desk SDK's classic messaging UI: hands the conversation's events to its
// listener, with the event factory that they are made by.
package app.providers;

public final class EventDispatcher {
    public final EventListener listener;
    public final ConfigHolder events;

    public EventDispatcher(EventListener listener, ConfigHolder events) {
        this.listener = listener;
        this.events = events;
    }
}
