// Stand-in for InMobi's SDK init listener (com.inmobi.sdk.SdkInitializationListener, ad SDK, not
// served): told that the SDK started (a null error) or why not.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
