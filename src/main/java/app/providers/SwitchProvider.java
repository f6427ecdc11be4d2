/*
 * Turns the value of one upstream Factory into a dependency picked by providerType, which is fixed
 * at construction. Types 0, 3, 4, 5, 7 and the default build a new object around that value on
 * each call. Types 1, 2 and 6 return the value itself or an object reached through it.
 */
package app.providers;

import activity.ActivityBinder;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import store.ConfigStore;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

// Provides one of several dependencies, chosen by providerType
public final class SwitchProvider implements Provider {

    public final int providerType;

    public final Factory provider;

    /**
     * scope becomes the provider field; the value it yields must match the cast in the chosen
     * case, or get throws ClassCastException.
     */
    public SwitchProvider(Factory scope, int providerType) {
        this.providerType = providerType;
        this.provider = scope;
    }

    @Override
    public final Object get() {
        switch (providerType) {
            case 0:
            ConfigStore config = (ConfigStore) provider.get();
            return new ConfigHolder(config);

            case 1:
        ScheduledExecutorService service = (ScheduledExecutorService) provider.get();
        // Passes the upstream executor through after Dagger's non-null check, which throws if it
        // is null; no new pool is made.
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        return service;

            case 2:
                // Reads the handler already stored on the AppComponent's component field instead
                // of creating one.
                return ((AppComponent) provider.get()).component.handler;

            case 3:
                AppCompatActivity activity = (AppCompatActivity) provider.get();
                return new ActivityBinder(activity);

            case 4:
                AppServices services = (AppServices) provider.get();
                return new ServiceWrapper(services);

            case 5:
                Context picassoContext = (Context) provider.get();
        // Builds a separate Picasso instance from the given Context on every call.
        Picasso picasso = new Picasso.Builder(picassoContext).build();
        dagger.internal.Preconditions.checkNotNullFromProvides(picasso);
        return picasso;

            case 6:
                Context context = (Context) provider.get();
                Resources resources = context.getResources();
                dagger.internal.Preconditions.checkNotNullFromProvides(resources);
                return resources;

            case 7:
                Session session = (Session) provider.get();
                return new SessionStore(session);

        // Any type outside 0 to 7 builds a ResourceHelper, which DualProvider's default branch
        // consumes.
        default:
                Context helperContext = (Context) provider.get();
                return new ResourceHelper(helperContext);
        }
    }
}
