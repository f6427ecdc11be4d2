// Stand-in for the help desk SDK's classic messaging UI: keeps the current conversation.
package app.providers;

public final class SessionStore {
    public final Session session;

    public SessionStore(Session session) {
        this.session = session;
    }
}
