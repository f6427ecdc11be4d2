// Stand-in for the help desk SDK's classic messaging UI: the services as the screen's model sees them.
package app.providers;

public final class ServiceWrapper {
    public final AppServices services;

    public ServiceWrapper(AppServices services) {
        this.services = services;
    }
}
