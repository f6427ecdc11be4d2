// Stand-in for the BidMachine SDK: its bid tokens (a new one each time, nothing is fetched), log lines and
// the test mode, kept in memory.
package io.bidmachine;

import android.content.Context;
import java.util.List;
import java.util.UUID;

public final class BidMachine {
    private static volatile boolean testMode;

    private BidMachine() {
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static String getBidToken(Context context, AdsFormat format) {
        return format + ":" + UUID.randomUUID();
    }

    public static Object b(String message, List values) {
        return message + " " + values;
    }

    public static Object c(Boolean consent) {
        return "Consent set to " + consent;
    }

    public static Object g(Boolean coppa) {
        return "Coppa set to " + coppa;
    }

    public static Object h(boolean testMode) {
        return "Test mode set to " + testMode;
    }
}
