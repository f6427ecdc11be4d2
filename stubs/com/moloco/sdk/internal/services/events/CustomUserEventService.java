// Stand-in for the Moloco SDK's custom user event service that its ads are built with; nothing
// reads it here.
package com.moloco.sdk.internal.services.events;

public final class CustomUserEventService {
}
