// Stand-in for androidx.transition's Slide.CalculateSlide, which the library keeps private: how
// far a view slides out, along one axis.
package androidx.transition

import android.view.View
import android.view.ViewGroup

interface u_2 {
    fun b(view: View, group: ViewGroup): Float
}
