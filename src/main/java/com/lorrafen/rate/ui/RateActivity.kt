/*
 * Each onCreate builds a new RateDialogController from the shared RateComponents (storage, stats,
 * consent stream and platform string) and shows a dialog whose title, message and button texts
 * come from the same config.
 */
package com.lorrafen.rate.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import ratecore.RateComponents
import ratedialog.RateButtonListener
import ratedialog.RateDialogController
import ratedialog.RateDismissListener

/**
 * Activity that shows the rate dialog and forwards its button and dismiss events
 * to [RateDialogController].
 */
class RateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = RateComponents.get()
        val platform = params.config.platform.toString()
        val dialogController = RateDialogController(
            rateStorage = params.storage,
            statsTracker = params.stats,
            consentStream = params.consent,
            platform = platform
        )
        val config = params.config
        // Being non-cancelable, the dialog can't be closed by back or outside taps. A button click
        // also dismisses it, so the dismiss listener runs after either button. The two button
        // listeners differ only by 0 for positive and 1 for negative.
        AlertDialog.Builder(this)
            .setTitle(config.title)
            .setMessage(config.message)
            .setCancelable(false)
            .setPositiveButton(config.positiveButtonText, RateButtonListener(dialogController, this, 0))
            .setNegativeButton(config.negativeButtonText, RateButtonListener(dialogController, this, 1))
            .setOnDismissListener(RateDismissListener(dialogController, 0))
            .create()
            .show()
    }
}
