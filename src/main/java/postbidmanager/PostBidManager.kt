package postbidmanager

import ads.prefs.NullableDoublePrefs
import app.state.AppStateCollector
import logging.LogWrapper
import postbid.PostBidFormatConfig

/**
 * One ad format's post-bid auction: its settings from the config, the app state it runs in, the
 * next price floor that it keeps in the ads settings, and the format's log.
 */
class PostBidManager(
    val settings: PostBidFormatConfig.Settings,
    val appState: AppStateCollector,
    val nextFloor: NullableDoublePrefs,
    val log: LogWrapper
)
