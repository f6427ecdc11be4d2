package app.consent5

import android.content.Intent

// Maps each locale-change intent to Unit.
object IntentLambda : (Intent) -> Unit {
    /**
     * Discards the intent, so only the arrival of a locale broadcast matters.
     */
    override fun invoke(it: Intent) {
    }
}
