// Stand-in for the help desk SDK's classic messaging UI: the thread factory of its scheduled pool, which
// names each thread it makes.
package app.providers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "messaging-" + count.incrementAndGet());
    }
}
