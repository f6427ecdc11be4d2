// Stand-in for the Unity Ads SDK: told the native bidding token once it is made.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
