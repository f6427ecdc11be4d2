// Stand-in for the Moloco SDK's persistent HTTP request queue (tracking pixels); nothing is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public final class PersistentHttpRequest {
}
