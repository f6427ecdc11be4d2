// Stand-in for the Zendesk SDK: keeps the help desk's settings and the user's identity; nothing is
// sent anywhere.
package zendesk.core;

import android.content.Context;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private Context context;
    private String url;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
