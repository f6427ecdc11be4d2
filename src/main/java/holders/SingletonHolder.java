package holders;

import android.content.Context;

import app.consent3.ConsentManager;
import app.startup.StartupInitializer;

import registry.ModuleRegistry;

/**
 * Makes one instance of a module's main class, on first use, from the application context; kind
 * selects the class: 7 the consent manager, 9 the startup initializer.
 */
public final class SingletonHolder {
    private final int kind;
    private volatile Object instance;

    public SingletonHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The instance, made from the context that ModuleRegistry keeps.
     */
    public <T> T create() {
        return get(ModuleRegistry.INSTANCE.getContext());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Context context) {
        Object value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = make(context.getApplicationContext());
                    instance = value;
                }
            }
        }
        return (T) value;
    }

    private Object make(Context context) {
        switch (kind) {
            case 7:
                return new ConsentManager(context);
            case 9:
                return new StartupInitializer(context);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
