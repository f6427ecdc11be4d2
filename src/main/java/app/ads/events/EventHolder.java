package app.ads.events;

import app.adapters.AnalyticsRouter;
import app.adapters.AnalyticsSink;

/**
 * Holds the shared AnalyticsRouter instance as the sink for ad events.
 */
public final class EventHolder {
    public final AnalyticsSink events;

    public EventHolder() {
        AnalyticsRouter analyticsRouter = AnalyticsRouter.instance;
        this.events = analyticsRouter;
    }
}
