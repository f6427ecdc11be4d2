// Stand-in for the Moloco SDK's app lifecycle tracker that its ads are built with; nothing reads
// it here.
package com.moloco.sdk.internal.services;

public final class AppLifecycleTrackerService {
}
