/*
 * isDrawnAfter decides for each row whether a divider follows it. getItemOffsets then reserves
 * that gap next to the row so rows never cover it, and onDraw paints the one shared drawable into
 * the same gap of each visible child.
 */
package com.welderel.checkout.base.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a list (below each row, or right of it when [isHorizontal]);
 * after the last row only when [isAlwaysDrawn].
 */
class CheckoutDividerItemDecoration(
    private val divider: Drawable,
    private val isHorizontal: Boolean,
    private val isAlwaysDrawn: Boolean
) : RecyclerView.ItemDecoration() {

    private fun isDrawnAfter(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items and isAlwaysDrawn false, positions 0 to 3 get a divider and position 4 does
        // not; a row whose position is NO_POSITION (e.g. being removed) never gets one.
        return position != RecyclerView.NO_POSITION && (isAlwaysDrawn || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isDrawnAfter(view, parent)) return
        // A drawable without an intrinsic size (a plain colour reports -1) still takes one pixel,
        // the same thickness onDraw paints.
        if (isHorizontal) outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(1), 0)
        else outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(1))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the children now attached are drawn, and the single drawable's bounds are set
            // again before each draw.
            if (!isDrawnAfter(child, parent)) continue
            if (isHorizontal) {
                val left = child.right
                divider.setBounds(left, child.top, left + divider.intrinsicWidth.coerceAtLeast(1), child.bottom)
            } else {
                val top = child.bottom
                divider.setBounds(child.left, top, child.right, top + divider.intrinsicHeight.coerceAtLeast(1))
            }
            divider.draw(canvas)
        }
    }
}
