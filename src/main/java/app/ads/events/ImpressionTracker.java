/*
 * Counts ad impressions in the stored settings and reports lifetime revenue once enough new
 * impressions have built up. The constructor migrates the stored counters to version 2 and then
 * subscribes to the impression stream on the io scheduler. trackChange decides whether a report is
 * due, and resetTo reports what has accumulated before zeroing the counters. Both keep their state
 * in the AdSettings2 behind the SettingsProvider.
 */
package app.ads.events;

import ads.prefs.AdSettings2;
import ads.prefs.IntPrefDelegate;
import ads.prefs.SettingsProvider;

import app.state.DeferredObservable;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import rxconsumers.ConsumerAdapter;

public final class ImpressionTracker {
    public final boolean active;
    /**
     * Minimum number of impressions between two revenue reports; unlike the other fields it is not
     * final.
     */
    public int minDelta;
    public final RevenueReporter reporter;
    public final SettingsProvider store;

    public ImpressionTracker(int minDelta, DeferredObservable impressions, SettingsProvider store, RevenueReporter reporter, boolean active) {
        this.store = store;
        this.reporter = reporter;
        this.active = active;
        this.minDelta = minDelta;
        AdSettings2 adSettings = (AdSettings2) store;
        int value = adSettings.getNImpressionVersion();
        // Bring the stored counters to version 2; pending revenue is reported when the threshold changed.
        if (value == 0) {
            // Version 0 means nothing is stored yet, so the counters are set up without reporting
            // any revenue.
            adSettings.setNImpressionCount(0);
            adSettings.getLifetimeRevenue().reset();
            adSettings.setNImpressionLastSent(0);
            adSettings.setNImpressionConfigCount(this.minDelta);
            adSettings.setNImpressionVersion(2);
        } else if (value < 2) {
            resetTo(this.minDelta);
            adSettings.setNImpressionVersion(2);
        } else {
            // With version 2 already stored, a reset happens only when the stored threshold
            // differs from minDelta, for example stored 5 and configured 10.
            if (adSettings.getNImpressionConfigCount() != this.minDelta) {
                resetTo(this.minDelta);
                adSettings.setNImpressionVersion(2);
            }
        }
        Observable scheduleOrderUpdate = impressions.observeOn(Schedulers.io());
        // The callback built with 0 is wrapped and passed as doOnLifecycle's onSubscribe consumer;
        // the one built with 1 is wrapped as the subscriber that receives each impression.
        ImpressionCallback callback = new ImpressionCallback(this, 0);
        ConsumerAdapter actionCallback = new ConsumerAdapter(8, callback);
        Action errorAction = Functions.EMPTY_ACTION;
        Observable completableSource = scheduleOrderUpdate.doOnLifecycle(actionCallback, errorAction);
        ImpressionCallback callback2 = new ImpressionCallback(this, 1);
        completableSource.subscribe(new ConsumerAdapter(9, callback2));
    }

    // Reports the collected revenue once enough impressions were counted since the last report.
    public static final void trackChange(ImpressionTracker tracker) {
        AdSettings2 adSettings2 = (AdSettings2) tracker.store;
        int count = adSettings2.getNImpressionCount();
        int lastSent = adSettings2.getNImpressionLastSent();
        // Example with minDelta 5: count 12 and lastSent 5 give 7, so revenue is reported and
        // lastSent becomes 12. The second test blocks a report when nothing new was counted, which
        // matters if minDelta is 0 or below.
        if (count - lastSent >= tracker.minDelta && count != adSettings2.getNImpressionLastSent()) {
            double doubleValue = ((Number) adSettings2.getLifetimeRevenue().value()).doubleValue();
            tracker.reporter.reportRevenue(doubleValue);
            adSettings2.getLifetimeRevenue().reset();
            adSettings2.setNImpressionLastSent(count);
        }
    }

    public final void resetTo(int minDelta) {
        AdSettings2 adSettings2 = (AdSettings2) this.store;
        double doubleValue = ((Number) adSettings2.getLifetimeRevenue().value()).doubleValue();
        this.reporter.reportRevenue(doubleValue);
        adSettings2.setNImpressionCount(0);
        adSettings2.getLifetimeRevenue().reset();
        adSettings2.setNImpressionLastSent(0);
        adSettings2.setNImpressionConfigCount(minDelta);
    }
}
