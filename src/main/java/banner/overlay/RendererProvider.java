/*
 * Holds a Lazy renderer from v0_2.x, given DefaultRendererSupplier by the no-argument constructor
 * or an ApplicationSupplier over the given Application otherwise.
 */
package banner.overlay;

import android.app.Application;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2;

import factory.ApplicationSupplier;
import kotlin.Lazy;

public final class RendererProvider {
    public final Lazy renderer;

    public RendererProvider() {
        this.renderer = v0_2.x(DefaultRendererSupplier.INSTANCE);
    }

    public RendererProvider(Application application) {
        this.renderer = v0_2.x(new ApplicationSupplier(application, 1));
    }
}
