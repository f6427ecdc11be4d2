// Stand-in for the help desk SDK's classic messaging UI: the services that its screen runs on, the
// main-thread handler among them.
package app.providers;

import android.content.Context;
import android.os.Handler;

public final class AppServices {
    public final Context context;
    public final ResourceHelper resources;
    public final Handler handler;

    public AppServices(Context context, ResourceHelper resources) {
        this.context = context;
        this.resources = resources;
        this.handler = new Handler(context.getMainLooper());
    }
}
