package app.playable.ui.screen

import android.app.Activity

/**
 * The playable's screen: the activity that it shows in.
 */
interface PlayableScreen {
    val activity: Activity
}
