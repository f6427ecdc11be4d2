/*
 * Builds one of three objects from the values of two factories, picked by kind: kind 0 gives an
 * EventDispatcher, kind 1 a MediaDownloader and any other kind an AppServices. Each get call reads
 * first and then second, once each, and casts them. The factories must therefore supply the types
 * the chosen kind expects, or a ClassCastException results.
 */
package app.providers;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import javax.inject.Provider;

import zendesk.core.MediaFileResolver;

// Provides one of several dependencies built from two providers, chosen by kind
public final class DualProvider implements Provider {

    public final int kind;

    /**
     * Expected to yield an EventListener, a MediaFileResolver or a Context, depending on kind.
     */
    public final Factory first;

    public final Factory second;

    public DualProvider(Factory first, Factory second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new EventDispatcher(((EventListener) first.get()), ((ConfigHolder) second.get()));

            case 1:
        MediaFileResolver resolver = (MediaFileResolver) first.get();
        ExecutorService executor = (ExecutorService) second.get();
        return new MediaDownloader(resolver, executor);

        default:
                Context c = (Context) first.get();
                ResourceHelper helper = (ResourceHelper) second.get();
                return new AppServices(c, helper);
        }
    }
}
