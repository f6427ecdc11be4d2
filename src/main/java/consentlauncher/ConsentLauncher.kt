package consentlauncher

import android.app.Activity
import android.content.Intent
import app.consent.flow.ConsentOpenMode
import com.lorrafen.consent2.ui.consent.ConsentActivity

/**
 * Opens the consent activity in a mode; the mode goes in the "mode" extra, where the activity
 * reads it.
 */
object ConsentLauncher {
    @JvmStatic
    fun open(activity: Activity, mode: ConsentOpenMode) {
        val intent = Intent(activity, ConsentActivity::class.java)
        intent.putExtra("mode", mode)
        activity.startActivity(intent)
    }
}
