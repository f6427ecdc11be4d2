/*
 * Dagger factory that builds a new MessagingState on each get call. It pulls one value from each
 * provider, casts it to the matching constructor parameter type and unboxes the flag.
 */
package messaging;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.providers.CoreProvider;
import model.EventFactory;
import app.providers.EventListener;
import store.ConfigStore;

public final class MessagingStateFactory implements Factory {

    public final Provider resourcesProvider;

    public final Provider settingsProvider;

    public final Provider userProvider;

    public final Provider agentProvider;

    public final Provider sizesProvider;

    public final Provider configProvider;

    public final Provider flagProvider;

    public MessagingStateFactory(Provider resources, Provider settings, Provider user, Provider agent, Provider sizes, Provider flag) {
        // The text-formatter provider is always TextViewHelper.PROVIDER; no constructor argument
        // can replace it.
        CoreProvider a2 = TextViewHelper.PROVIDER;
        this.resourcesProvider = resources;
        this.settingsProvider = settings;
        this.userProvider = user;
        this.agentProvider = agent;
        this.sizesProvider = sizes;
        this.configProvider = a2;
        this.flagProvider = flag;
    }

    @Override
    public final Object get() {
        // The providers must yield DimensionCache, ConfigStore, EventListener, EventFactory,
        // ItemStyle, TextFormatter and Boolean, in that order. A null flag throws
        // NullPointerException when unboxed.
        return new MessagingState((DimensionCache) this.resourcesProvider.get(), (ConfigStore) this.settingsProvider.get(), (EventListener) this.userProvider.get(), (EventFactory) this.agentProvider.get(), (ItemStyle) this.sizesProvider.get(), (TextFormatter) this.configProvider.get(), ((Boolean) this.flagProvider.get()).booleanValue());
    }
}
