// Stand-in for the Unity Ads SDK's web view bridge: sends an invocation's responses back.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
