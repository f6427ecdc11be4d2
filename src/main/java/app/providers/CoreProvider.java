/*
 * Creates one of five core objects on each get call, picked by the kind fixed at construction.
 * Nothing is cached, so every call returns a fresh instance. ProviderSet holds one provider for
 * each of kinds 0 to 3.
 */
package app.providers;

import android.os.Handler;
import android.os.Looper;

import store.ConfigStore;
import javax.inject.Provider;

import messaging.TextFormatter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Provides one of the core dependencies, chosen by kind
public final class CoreProvider implements Provider {

    public final int kind;

    public CoreProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new EventQueue();

            case 1:
        return new ConfigStore();

            case 2:
                // Main thread handler
                return new Handler(Looper.getMainLooper());

            case 3:
                // Each call starts its own pool with five core threads, so repeated calls create
                // separate pools.
                ScheduledExecutorService e = Executors.newScheduledThreadPool(5, new NamedThreadFactory());
                // This is Dagger's provides check; a new pool is never null, so it passes.
                dagger.internal.Preconditions.checkNotNullFromProvides(e);
                return e;

        // Any kind outside 0 to 3 returns a new TextFormatter.
        default:
                return new TextFormatter();
        }
    }
}
