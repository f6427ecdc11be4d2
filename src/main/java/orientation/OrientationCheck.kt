package orientation

import android.app.Activity
import app.compat.CompatUtils

/**
 * The second look that CompatUtils.isOrientationValueLocked takes when an orientation is
 * "behind" (3), so it follows what the other source of the activity's orientation says. Kind 0
 * follows up a manifest value with the activity's requested orientation; kind 1 follows up a
 * requested orientation with the manifest. A second "behind" counts as not locked.
 */
class OrientationCheck(
    val activity: Activity,
    val kind: Int
) {

    fun get(): Any {
        val value = if (kind == 0) {
            activity.requestedOrientation
        } else {
            return CompatUtils.isOrientationLocked(activity)
        }
        return value != 3 && CompatUtils.isOrientationValueLocked(value, this)
    }
}
