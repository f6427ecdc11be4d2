// Stand-in for the Unity Ads SDK's shared bridge: with no web view here, an invocation's
// responses are marked sent and kept in the order they went.
package com.unity3d.services.core.webview.bridge;

import java.util.ArrayList;
import java.util.List;

public final class SharedInstances {
    public static final List<Invocation> SENT = new ArrayList<>();

    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
        invocation.sent = true;
        synchronized (SENT) {
            SENT.add(invocation);
        }
    }
}
