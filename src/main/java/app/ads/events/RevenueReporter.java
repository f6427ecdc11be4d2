package app.ads.events;

import android.os.Bundle;

import app.adapters.AnalyticsRouter;
import app.adapters.AnalyticsSink;

import tracking.AdRevenueEvent;

import util.LogFormatter;

public final class RevenueReporter {
    public final AnalyticsSink analytics;

    public RevenueReporter() {
        AnalyticsRouter analyticsRouter = AnalyticsRouter.instance;
        this.analytics = analyticsRouter;
    }

    /**
     * Sends one ads_value_nimpression revenue event in USD. The value is passed on as given, zero
     * included.
     */
    public final void reportRevenue(double valueUsd) {
        String str = "ads_value_nimpression".toString();
        Bundle bundle = LogFormatter.bundleOf(str, "name");
        AdRevenueEvent adRevenueEvent = new AdRevenueEvent(1, str, bundle, valueUsd, "USD", "", null, null);
        adRevenueEvent.send(this.analytics);
    }
}
