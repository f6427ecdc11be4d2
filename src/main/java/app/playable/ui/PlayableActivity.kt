package app.playable.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import app.playable.ui.screen.PlayableScreen

/**
 * The activity that a playable campaign shows in.
 */
open class PlayableActivity : ComponentActivity(), PlayableScreen {
    override val activity: Activity
        get() = this
}
