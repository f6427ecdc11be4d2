// Stand-in for Firebase's executors registrar: its background (a), blocking (b) and lite (c)
// executors, each made once, when first asked for.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ExecutorsRegistrar {
    public static final Provider<ScheduledExecutorService> a = new LazyExecutor(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final Provider<ScheduledExecutorService> b = new LazyExecutor(4);
    public static final Provider<ScheduledExecutorService> c = new LazyExecutor(1);

    private ExecutorsRegistrar() {
    }

    private static final class LazyExecutor implements Provider<ScheduledExecutorService> {
        private final int threads;
        private volatile ScheduledExecutorService executor;

        LazyExecutor(int threads) {
            this.threads = threads;
        }

        @Override
        public ScheduledExecutorService get() {
            if (executor == null) {
                synchronized (this) {
                    if (executor == null) {
                        executor = Executors.newScheduledThreadPool(threads);
                    }
                }
            }
            return executor;
        }
    }
}
