// Stand-in for the Moloco SDK's native banner: a view that loads a native ad from a bid response,
// asks for the assets of its requirements and tells its show listener when it is shown.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.widget.FrameLayout;

import kotlinx.coroutines.flow.StateFlow;

public abstract class NativeBanner extends FrameLayout implements AdLoad {
    public NativeBanner(Context context) {
        super(context);
    }

    public abstract NativeAdOrtbRequestRequirements.Requirements getNativeAdOrtbRequestRequirements();

    public abstract BannerAdShowListener getAdShowListener();

    public abstract void setAdShowListener(BannerAdShowListener adShowListener);

    public abstract void destroy();

    public abstract StateFlow<Boolean> isViewShown();

    public abstract boolean isLoaded();
}
