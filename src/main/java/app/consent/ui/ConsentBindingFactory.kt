/*
 * Turns an inflated root view into the consent request fragment's binding. Each required child is
 * obtained by passing its id and the root to q_2.H0. Inside the run block, the first null result
 * makes the block yield that id. When every child is present, the binding is returned straight
 * from invoke. A yielded id reaches the last line, which throws a NullPointerException naming that
 * resource.
 */
package app.consent.ui

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.MaterialToolbar
import com.moloco.sdk.internal.publisher.nativead.q_2
import databinding.EbConsentRequestFragmentBinding

object ConsentBindingFactory : (View) -> EbConsentRequestFragmentBinding {

    override fun invoke(view: View): EbConsentRequestFragmentBinding {
        // Yields the id of the first required view that is missing
        val missingId = run {
            // The barrier is only checked for presence; it is not passed to the binding.
            if (q_2.H0(2131362002, view) as Barrier? == null) return@run 2131362002
            val layout = q_2.H0(2131362025, view) as FrameLayout? ?: return@run 2131362025
            val descriptionText = q_2.H0(2131362570, view) as TextView? ?: return@run 2131362570
            val button = q_2.H0(2131362571, view) as Button? ?: return@run 2131362571
            val contentLayout = q_2.H0(2131362673, view) as ConstraintLayout? ?: return@run 2131362673
            val submitButton = q_2.H0(2131362675, view) as Button? ?: return@run 2131362675
            val scrollView = q_2.H0(2131362792, view) as NestedScrollView? ?: return@run 2131362792
            val scrollContent = q_2.H0(2131362793, view) as LinearLayout? ?: return@run 2131362793
            val extraSpace = q_2.H0(2131362794, view) as Space? ?: return@run 2131362794
            // Both scroll indicators are kept as plain views, so no cast can fail for them.
            val indicatorDown = q_2.H0(2131362795, view) ?: return@run 2131362795
            val indicatorUp = q_2.H0(2131362796, view) ?: return@run 2131362796
            val titleText = q_2.H0(2131362906, view) as TextView? ?: return@run 2131362906
            val subtitleText = q_2.H0(2131362947, view) as TextView? ?: return@run 2131362947
            val toolbar = q_2.H0(2131362951, view) as MaterialToolbar? ?: return@run 2131362951
            // The root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException, not the missing-view exception.
            view as ConstraintLayout
            return EbConsentRequestFragmentBinding(
                layout, descriptionText, button, contentLayout, submitButton,
                scrollView, scrollContent, extraSpace, indicatorDown, indicatorUp, titleText,
                subtitleText, toolbar
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
