// Stand-in for the Zendesk SDK's provider store.
package zendesk.support;

public class ProviderStore {
    private final RequestProvider requestProvider;

    public ProviderStore(RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
