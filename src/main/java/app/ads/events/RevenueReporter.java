/*
 * Sends one revenue event named ads_value_nimpression, with the value in USD, to the event sink
 * that EtsModule provides when the reporter is created; ImpressionTracker calls it with the
 * accumulated revenue.
 */
package app.ads.events;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.analytics.event.RevenueEvent;

import domain.EtsModule;

import events.EventSink;

import kotlin.Pair;

public final class RevenueReporter {
    public final EventSink analytics;

    public RevenueReporter() {
        EventSink analyticsRouter = EtsModule.get().getEventSink();
        this.analytics = analyticsRouter;
    }

    public final void reportRevenue(double valueUsd) {
        String str = "ads_value_nimpression".toString();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("name", str));
        RevenueEvent adRevenueEvent = new RevenueEvent(1, str, bundle, valueUsd, "USD", "", null, null);
        adRevenueEvent.send(this.analytics);
    }
}
