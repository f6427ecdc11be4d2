// Stand-in for the Moloco SDK's full-screen ad show listener.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.B;
import com.moloco.sdk.publisher.MolocoAd;

public interface F_2 {
    /** The ad failed to show. */
    void a(B error);

    void onAdClicked(MolocoAd ad);

    void onAdHidden(MolocoAd ad);

    void onAdShowSuccess(MolocoAd ad);
}
