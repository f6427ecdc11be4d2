// Stand-in for IronSource's init listener (com.unity3d.ironsourceads.InitListener, ad SDK, not
// served): told that the SDK started, or why not.
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(IronSourceError error);
}
