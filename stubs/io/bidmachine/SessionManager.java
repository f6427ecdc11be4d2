// Stand-in for the BidMachine SDK: the session, which counts its time while the app is in front.
package io.bidmachine;

import android.os.SystemClock;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public long resumedAt = -1L;
    public long activeMillis;

    public static SessionManager get() {
        return INSTANCE;
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void pause() {
        if (resumedAt >= 0) {
            activeMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1L;
        }
    }
}
