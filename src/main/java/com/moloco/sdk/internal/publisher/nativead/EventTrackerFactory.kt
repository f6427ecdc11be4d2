/*
 * Supplies, as a callable, a one-element set of event-tracker requirements built anew on each
 * call, and keeps a shared instance in the companion.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal class EventTrackerFactory : () -> Set<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
    override fun invoke(): Set<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
        return setOf(
            NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, setOf(1))
        )
    }
    companion object {
        val eventTrackerFactory = EventTrackerFactory()
    }
}
