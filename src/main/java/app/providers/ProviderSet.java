package app.providers;

// Bindings for core services - event queue, config, handler, executor
public abstract class ProviderSet {

    /**
     * Each get() on these builds a new instance; nothing here caches one.
     */
    public static final CoreProvider queueProvider = new CoreProvider(0);

    public static final CoreProvider configProvider = new CoreProvider(1);

    public static final CoreProvider handlerProvider = new CoreProvider(2);

    public static final CoreProvider executorProvider = new CoreProvider(3);
}
