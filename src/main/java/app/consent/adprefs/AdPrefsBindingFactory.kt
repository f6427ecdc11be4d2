/*
 * Builds a ListToolbarBinding from an inflated root view. It looks up each required child with
 * q_2.H0 and checks it for null, in a fixed order: the actions container, its accept-all and save
 * children, the recycler, the progress indicator, the guideline and the toolbar. The first missing
 * view stops the lookup with a NullPointerException that names that view's resource.
 * AdPrefsFragment hands BINDER to its view binding delegate, so a layout that drops or renames any
 * of these IDs fails when the binding is built.
 */
package app.consent.adprefs

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ContainerBinding
import app.ui.bindings.ListToolbarBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lorrafen.consent2.R
import com.moloco.sdk.internal.publisher.nativead.q_2

object AdPrefsBindingFactory {

    /**
     * id always holds the root-level ID being checked, so the closing throw can name it. For
     * example, if the recycler is missing, id is ev_itmnl2_ltb__recycler when the throw runs.
     */
    val BINDER: (View) -> ListToolbarBinding = binder@{ view: View ->
        var id = R.id.ev_itmnl2_ltb__actions
        val actionsView = q_2.H0(R.id.ev_itmnl2_ltb__actions, view)
        if (actionsView != null) {
            // actionsId tracks the child looked up inside the actions container. A missing
            // accept-all or save view is therefore reported by the throw after this block, through
            // the container's resources.
            var actionsId = R.id.ev_itmnl2_ltb__accept_all
            val acceptAll = q_2.H0(R.id.ev_itmnl2_ltb__accept_all, actionsView)
            if (acceptAll != null) {
                actionsId = R.id.ev_itmnl2_ltb__save
                val save = q_2.H0(R.id.ev_itmnl2_ltb__save, actionsView)
                if (save != null) {
                    val containerBinding = ContainerBinding(actionsView as ConstraintLayout, acceptAll, save, 1)
                    id = R.id.ev_itmnl2_ltb__recycler
                    val recycler = q_2.H0(R.id.ev_itmnl2_ltb__recycler, view) as RecyclerView?
                    if (recycler != null) {
                        id = R.id.ev_itmnl2_ltb__progress
                        val progress = q_2.H0(R.id.ev_itmnl2_ltb__progress, view) as CircularProgressIndicator?
                        if (progress != null) {
                            id = R.id.ev_itmnl2_ltb__guideline
                            // The guideline is only checked for presence; it is not passed to
                            // ListToolbarBinding.
                            if (q_2.H0(R.id.ev_itmnl2_ltb__guideline, view) as Guideline? != null) {
                                id = R.id.ev_itmnl2_ltb__toolbar
                                val toolbar = q_2.H0(R.id.ev_itmnl2_ltb__toolbar, view) as MaterialToolbar?
                                if (toolbar != null) {
                                    // The root view has to be a ConstraintLayout.
                                    view as ConstraintLayout
                                    return@binder ListToolbarBinding(
                                        containerBinding,
                                        recycler,
                                        progress,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                    // Reached when a view after save is missing; id names the last one tried.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + actionsView.resources.getResourceName(actionsId)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }
}
