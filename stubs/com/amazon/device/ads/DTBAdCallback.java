// Stand-in for the Amazon Publisher Services SDK's bid callback (com.amazon.device.ads.DTBAdCallback).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
