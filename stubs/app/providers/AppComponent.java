// Stand-in for the help desk SDK's classic messaging UI: its DI component, holding the services.
package app.providers;

public final class AppComponent {
    public final AppServices component;

    public AppComponent(AppServices component) {
        this.component = component;
    }
}
