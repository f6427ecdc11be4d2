package banner.gravity

import formatting.MessageFormatter

/**
 * The layout gravity that puts a banner at this position (1 top, 2 bottom).
 */
fun Int.toGravity(): Int = MessageFormatter.gravity(this)
