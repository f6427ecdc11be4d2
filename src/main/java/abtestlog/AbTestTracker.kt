package abtestlog

import app.providers.EventQueue
import settings.AdsSettings

/**
 * The ads' A/B test groups: the A/B test service, the session they are sent in, the events
 * waiting for them and the settings that keep the current group.
 */
class AbTestTracker(val abTestApi: Any?, val sessionTracker: Any?, val eventQueue: EventQueue, val settings: AdsSettings)
