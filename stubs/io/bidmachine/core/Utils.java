// Stand-in for the BidMachine SDK: its background thread.
package io.bidmachine.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void onBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
