package mediatorbanner

import time.AppCalendar

/**
 * The mediator manager's side of the banner: the shared info, the ads settings, the clock, the
 * banner bid cache, the mediator manager, the relay that the banner controller's load events reach,
 * and the application tracker.
 */
class MediatorBannerProvider(
    val sharedInfo: Any,
    val adsSettings: Any,
    val calendar: AppCalendar,
    val bidCache: Any,
    val mediatorManager: Any,
    val loadEvents: Any,
    val applicationTracker: Any?
)
