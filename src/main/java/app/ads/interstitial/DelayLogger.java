/*
 * Logs one analytics event for each interstitial delay change. The result code is mapped to a
 * state, and the previous and current delays are attached when they are known. The finished event
 * is then passed, together with the sink, to q_2.M1.
 */
package app.ads.interstitial;

import android.os.Bundle;

import domain.EtsModule;

import events.EventSink;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import logging.AdLogger;

import mappers.ResultStateMapper;

import analytics.EventBuilder;

public final class DelayLogger {
    public final AdLogger logger;
    public final EventSink events;

    public DelayLogger(AdLogger logger) {
        EventSink analyticsRouter = EtsModule.get().getEventSink();
        this.events = analyticsRouter;
        this.logger = logger;
    }

    public final void logInterstitialDelay(int result, Long prevDelay, Long curDelay) {
        String event = "ad_ml_interstitial_delay".toString();
        EventBuilder eventBuilder = new EventBuilder(event);
        this.logger.logEvent(eventBuilder, null);
        eventBuilder.put(ResultStateMapper.toState(result), "state");
        // A null delay leaves its key out of the bundle instead of storing 0.
        if (prevDelay != null) {
            ((Bundle) eventBuilder.getBundle()).putLong("prev_delay", prevDelay.longValue());
        }
        if (curDelay != null) {
            ((Bundle) eventBuilder.getBundle()).putLong("cur_delay", curDelay.longValue());
        }
        q_2.M1(eventBuilder.build(), this.events);
    }
}
