package core

import infoprovider.InfoSource
import trackers.ValueParser

/**
 * The parameters that every ads event shares: the connection, the screen (from the resources)
 * and the analytics service's values.
 */
class CommonInfoProvider(val connectionInfo: InfoSource, val resourcesInfo: InfoSource, val analyticsParser: ValueParser)
