package app.screenshot

import events.EventSink

/**
 * Where the screenshot observer sends its events.
 */
class ScreenshotSink(@JvmField val tracker: EventSink)
