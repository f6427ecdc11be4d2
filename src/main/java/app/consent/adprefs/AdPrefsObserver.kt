/*
 * Reacts to the view model's LiveData values, with kind picking the source: 0 for dialog events, 1
 * for item lists, and 2 or more for boolean flags. Dialog events open an AlertDialog whose buttons
 * carry AdPrefsDialogListener actions that call back into the view model. Item lists go to the
 * adapter's AsyncListDiffer. Flags go through applyState, which checks kind again to pick the
 * views it changes.
 */
package app.consent.adprefs

import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import app.consent.adprefs.cache.AdPrefsDialogEvent
import app.consent.adprefs.cache.AdPrefsDialogEvent as AdPrefsDialogEvents
import androidx.appcompat.app.AlertDialog
import com.applovin.impl.sdk.A_2
import com.lorrafen.consent2.R
import xf.t_2

class AdPrefsObserver(
    private val fragment: AdPrefsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or unlisted event matches the empty else branch, so no dialog opens.
                val event = value as AdPrefsDialogEvent?
                when (event) {
                    AdPrefsDialogEvents.FINISH -> {
                        // This is the only cancelable dialog. Discard maps to listener action 1,
                        // which pops back, and save maps to action 0, which saves and exits.
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.mintegral_ads_preferences_dialog_finish_toast_title)
                            .setMessage(R.string.mintegral_ads_preferences_dialog_finish_toast_message)
                            .setPositiveButton(
                                R.string.mintegral_ads_preferences_dialog_finish_toast_discard,
                                AdPrefsDialogListener(fragment, 1)
                            )
                            .setNegativeButton(
                                R.string.mintegral_ads_preferences_dialog_finish_toast_save,
                                AdPrefsDialogListener(fragment, 0)
                            )
                            .show()
                    }
                    AdPrefsDialogEvents.ACCEPT_ALL -> {
                        // Not cancelable, so the single confirm button, listener action 2, is the
                        // way to close it, and it pops back.
                        AlertDialog.Builder(fragment.requireContext())
                            .setCancelable(false)
                            .setTitle(R.string.mintegral_ads_preferences_dialog_purposes_accept_all_title)
                            .setMessage(R.string.mintegral_ads_preferences_dialog_purposes_accept_all_message)
                            .setPositiveButton(
                                R.string.mintegral_ads_preferences_dialog_purposes_accept_all_confirm,
                                AdPrefsDialogListener(fragment, 2)
                            )
                            .show()
                    }
                    AdPrefsDialogEvents.ACCEPT -> {
                        // Action 3 reaches the dialog listener's default branch, which calls
                        // onConfirmDialog.
                        AlertDialog.Builder(fragment.requireContext())
                            .setCancelable(false)
                            .setTitle(R.string.mintegral_ads_preferences_dialog_purposes_accept_title)
                            .setMessage(R.string.mintegral_ads_preferences_dialog_purposes_accept_message)
                            .setPositiveButton(
                                R.string.mintegral_ads_preferences_dialog_purposes_accept_all_confirm,
                                AdPrefsDialogListener(fragment, 3)
                            )
                            .show()
                    }
                    else -> {}
                }
            }
            1 -> {
                val items = value as List<*>
                val adapter = fragment.listAdapter
                // The list built by t_2.b3 is what gets submitted. The second argument is the
                // commit callback AsyncListDiffer runs once the new list is in place, and reading
                // the Lazy's value creates the differ on first use.
                val snapshot = t_2.b3(items)
                ((adapter.k as Lazy<*>).value as AsyncListDiffer<Any?>).submitList(snapshot, A_2(3, adapter, items))
            }
            2 -> {
                applyState(value as Boolean)
            }
            else -> {
                applyState(value as Boolean)
            }
        }
    }

    /**
     * Kind 2 sets the enabled state of both header views. Any other kind, here 3, shows the
     * progress indicator for true and removes it from the layout with GONE for false.
     */
    fun applyState(state: Boolean) {
        when (kind) {
            2 -> {
                fragment.binding.header.label.isEnabled = state
                fragment.binding.header.`object`.isEnabled = state
            }
            else -> {
                fragment.binding.progress.visibility = if (state) View.VISIBLE else View.GONE
            }
        }
    }
}
