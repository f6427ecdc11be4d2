// Stand-in for the Meta (Facebook) SDK's app events logger: each event and purchase is written to
// logcat and kept in memory, in order. Nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public final class AppEventsLogger {
    private static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        record("purchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
    }

    private static void record(String line) {
        LOGGED.add(line);
        Log.i("AppEventsLogger", line);
    }
}
