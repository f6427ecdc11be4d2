// Stand-in for the Unity Ads SDK's token storage: keeps the last native token in memory.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static volatile String nativeToken;

    private InMemoryTokenStorage() {
    }

    public static void a(String token) {
        nativeToken = token;
    }
}
