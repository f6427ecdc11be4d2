/*
 * Forwards a rate dialog click to the controller with the index given at construction, not the
 * button that the dialog reports.
 */
package ratedialog

import android.app.Activity
import android.content.DialogInterface

/**
 * A rate dialog button: 0 rates, 1 cancels.
 */
class RateButtonListener(
    private val controller: RateDialogController,
    private val activity: Activity,
    private val which: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        controller.onButton(activity, which)
    }
}
