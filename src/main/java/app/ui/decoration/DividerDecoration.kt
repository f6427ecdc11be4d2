/*
 * Decorates a RecyclerView in two steps. getItemOffsets reserves height pixels below each row
 * whose view type is in viewTypes, and onDraw paints a translucent bar into that gap. Both use the
 * one hasDivider check, so the reserved space and the drawn bars always fall under the same rows.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a thin divider under each row whose view type is in [viewTypes]; the other rows get none.
 */
class DividerDecoration(context: Context, private val viewTypes: Set<Int>) : RecyclerView.ItemDecoration() {

    /**
     * One density-independent pixel, rounded to whole pixels and never below 1. A density of 2.625
     * gives 3; a density under 0.5 would round to 0 and is raised to 1.
     */
    private val height = Math.max(1, Math.round(context.resources.displayMetrics.density))

    private val paint = Paint().apply { color = 0x1F000000 }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row without an adapter position, or a list without an adapter, gets no divider, since
        // its view type cannot be read.
        val adapter = parent.adapter ?: return false
        return position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) in viewTypes
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (hasDivider(child, parent)) {
                val top = child.bottom.toFloat()
                canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
            }
        }
    }
}
