// Stand-in for the Moloco SDK's ad format of an ad unit in its init response.
package com.moloco.sdk;

public enum E_2 {
    BANNER,
    INTERSTITIAL,
    REWARD_VIDEO,
    NATIVE
}
