// Stand-in for the Unity Ads SDK's web view bridge: one invocation, the responses that it
// collected and whether they were sent back.
package com.unity3d.services.core.webview.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Invocation {
    public final List<Object> responses = new ArrayList<>();
    public boolean sent;
}
