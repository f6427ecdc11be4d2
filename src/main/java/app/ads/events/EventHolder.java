package app.ads.events;

import domain.EtsModule;

import events.EventSink;

/**
 * Holds the ETS module's shared event sink as the sink for ad events.
 */
public final class EventHolder {
    public final EventSink events;

    public EventHolder() {
        EventSink analyticsRouter = EtsModule.get().getEventSink();
        this.events = analyticsRouter;
    }
}
