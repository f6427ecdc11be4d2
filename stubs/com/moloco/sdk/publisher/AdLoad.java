// Stand-in for the Moloco SDK's ad load: an ad loads from a bid response and answers its listener.
package com.moloco.sdk.publisher;

public interface AdLoad {
    void load(String bidResponseJson, Listener listener);

    interface Listener {
        void onAdLoadSuccess(MolocoAd molocoAd);

        void onAdLoadFailed(MolocoAd molocoAd, String error);
    }
}
