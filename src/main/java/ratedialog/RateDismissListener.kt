/*
 * Walks from the dismissed dialog's context down to its activity and hands that to the controller.
 */
package ratedialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

/**
 * Reports the rate dialog closed and finishes the activity that showed it.
 */
class RateDismissListener(
    private val controller: RateDialogController,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissed interface that is not a Dialog gives a null context, so the loop is skipped
        // and null is passed on.
        var context: Context? = (dialog as? Dialog)?.context
        // Peels off wrappers until an Activity is reached; if none is found, null goes on and no
        // activity is finished.
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        controller.onDismiss(context as? Activity)
    }
}
