// Stand-in for the Zendesk SDK's support module: hands out the request provider once it is set up.
package zendesk.support;

import zendesk.core.Zendesk;

public final class Support {
    public static final Support INSTANCE = new Support();

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = new ProviderStore(new RequestProvider(zendesk.getContext()));
    }

    /**
     * Null until init.
     */
    public ProviderStore provider() {
        return providerStore;
    }
}
