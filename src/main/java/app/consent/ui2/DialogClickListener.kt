/*
 * Dialog button listener whose kind picks the action: kind 0 dismisses through the fragment's view
 * model, any other kind passes the click to x_2.a.
 */
package app.consent.ui2

import android.content.DialogInterface
import com.vungle.ads.internal.presenter.x_2

internal class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (target as PrivacySettingsFragment).viewModel.dismissAnyway()
            }
            else -> {
                x_2.a(target as x_2, dialog, which)
            }
        }
    }
}
