package app.ads.events;

import ads.prefs.AdSettings2;
import ads.prefs.IntPrefDelegate;
import ads.prefs.SettingsProvider;

import app.state.DeferredObservable;

import com.adjust.sdk.a_2;

import functions.ErrorAction;
import functions.ErrorHandlers;

import kotlin.reflect.KProperty;

import observables.CompletableSource;
import observables.ScheduledSingle;

import reactive.Observable;

import schedulers.Schedulers;

/**
 * Counts ad impressions in settings and reports the collected revenue once every minDelta
 * impressions. The stored counters carry a version, which the constructor brings to 2.
 */
public final class ImpressionTracker {
    public final boolean active;
    public int minDelta;
    public final RevenueReporter reporter;
    public final SettingsProvider store;

    public ImpressionTracker(int minDelta, DeferredObservable impressions, SettingsProvider store, RevenueReporter reporter, boolean active) {
        this.store = store;
        this.reporter = reporter;
        this.active = active;
        this.minDelta = minDelta;
        AdSettings2 adSettings = (AdSettings2) store;
        KProperty kProperty = AdSettings2.PROPERTIES[14];
        IntPrefDelegate intPrefDelegate = adSettings.nImpressionVersion;
        int value = intPrefDelegate.getValue(adSettings, kProperty);
        // Bring the stored counters to version 2; pending revenue is reported when the threshold changed.
        if (value == 0) {
            AdSettings2 adSettings2 = (AdSettings2) store;
            adSettings2.nImpressionImpressions.writeInt(adSettings2, AdSettings2.PROPERTIES[15], 0);
            adSettings2.getRevenue().reset();
            adSettings2.nImpressionLastCountSent.writeInt(adSettings2, AdSettings2.PROPERTIES[16], 0);
            intPrefDelegate.writeInt(adSettings, AdSettings2.PROPERTIES[14], 2);
        } else if (value < 2) {
            resetTo(this.minDelta);
            intPrefDelegate.writeInt(adSettings, AdSettings2.PROPERTIES[14], 2);
        } else {
            KProperty kProperty2 = AdSettings2.PROPERTIES[17];
            // At version 2 the counters restart only when minDelta differs from the value stored
            // at the last restart.
            if (adSettings.nImpressionConfigCount.getValue(adSettings, kProperty2).intValue() != this.minDelta) {
                resetTo(this.minDelta);
                intPrefDelegate.writeInt(adSettings, AdSettings2.PROPERTIES[14], 2);
            }
        }
        // Impression updates are observed on Schedulers.io before the callbacks run.
        ScheduledSingle scheduleOrderUpdate = impressions.observeOn(Schedulers.io);
        ImpressionCallback callback = new ImpressionCallback(this, 0);
        a_2 actionCallback = new a_2(8, callback);
        ErrorAction errorAction = ErrorHandlers.DEFAULT;
        Observable completableSource = new CompletableSource(scheduleOrderUpdate, actionCallback, errorAction, 1);
        ImpressionCallback callback2 = new ImpressionCallback(this, 1);
        completableSource.subscribe(new a_2(9, callback2));
    }

    // Reports the collected revenue once enough impressions were counted since the last report.
    public static final void trackChange(ImpressionTracker tracker) {
        AdSettings2 adSettings2 = (AdSettings2) tracker.store;
        adSettings2.getClass();
        KProperty[] kPropertyArr = AdSettings2.PROPERTIES;
        int value = adSettings2.nImpressionImpressions.getValue(adSettings2, kPropertyArr[15]);
        int value2 = adSettings2.nImpressionLastCountSent.getValue(adSettings2, kPropertyArr[16]).intValue();
        // With minDelta 5, count 12 and last sent 7, the difference is 5, so revenue is reported
        // and 12 is stored as last sent. The second check stops a report when minDelta is 0 and
        // nothing new was counted.
        if (value - value2 >= tracker.minDelta && value != adSettings2.nImpressionLastCountSent.getValue(adSettings2, kPropertyArr[16]).intValue()) {
            double doubleValue = ((Number) adSettings2.getRevenue().value()).doubleValue();
            tracker.reporter.reportRevenue(doubleValue);
            adSettings2.getRevenue().reset();
            adSettings2.nImpressionLastCountSent.writeInt(adSettings2, AdSettings2.PROPERTIES[16], value);
        }
    }

    /**
     * Reports pending revenue, zeroes the counters and revenue, then stores minDelta for the
     * constructor's next comparison.
     */
    public final void resetTo(int minDelta) {
        SettingsProvider settingsProvider = this.store;
        SettingsProvider settingsProvider2 = this.store;
        AdSettings2 adSettings2 = (AdSettings2) settingsProvider;
        double doubleValue = ((Number) adSettings2.getRevenue().value()).doubleValue();
        // This must come before the reset below, or the collected revenue would never be sent.
        this.reporter.reportRevenue(doubleValue);
        AdSettings2 adSettings22 = (AdSettings2) settingsProvider2;
        adSettings22.getClass();
        KProperty[] kPropertyArr = AdSettings2.PROPERTIES;
        adSettings22.nImpressionImpressions.writeInt(adSettings22, kPropertyArr[15], 0);
        adSettings22.getRevenue().reset();
        adSettings22.nImpressionLastCountSent.writeInt(adSettings22, kPropertyArr[16], 0);
        adSettings2.getClass();
        adSettings2.nImpressionConfigCount.writeInt(adSettings2, AdSettings2.PROPERTIES[17], minDelta);
    }
}
