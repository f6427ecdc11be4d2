package app.ads

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The consent that an ad SDK asks for with a form of its own, beside the app's consent screens.
 * [status] holds what the SDK reports: consentStatus 1 when no form of its own is due (none asked
 * for, or answered), anything else while one is due, with the form's intent. The consent flow
 * waits while a form is due; when the form's activity returns, [check] opens it again if it is
 * still due. No ad SDK here asks for such a form, so the status stays 1 until one reports another.
 */
class AdsConsentState private constructor() {

    class Status {
        @Volatile
        var consentStatus: Int = NOT_REQUIRED

        @Volatile
        var formIntent: Intent? = null
    }

    val status = Status()

    /**
     * Opens the SDK's form again through [launcher] while it is still due, and says so; false once
     * nothing is due.
     */
    fun check(launcher: ActivityResultLauncher<Intent>): Boolean {
        val intent = status.formIntent
        if (status.consentStatus == NOT_REQUIRED || intent == null) return false
        launcher.launch(intent)
        return true
    }

    companion object {
        const val NOT_REQUIRED = 1

        private val instance = AdsConsentState()

        @JvmStatic
        fun getInstance(): AdsConsentState = instance
    }
}
