/*
 * Shows a popup next to an anchor view. The setters chained from on() record the content, colour,
 * corner radius, side and margins, and show() wraps the content in a rounded background and opens
 * a PopupWindow that close() dismisses. text() creates the content view, so textColor, padding and
 * clickToHide only act when called after it.
 */
package com.welderel.checkout.cart.util

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper

/** A tooltip: a custom view in a rounded popup next to the view it is [on]. */
class ViewTooltip private constructor(private val anchor: View) {

    enum class Position { TOP, BOTTOM }

    private var customView: View? = null
    private var color = 0
    private var position = Position.TOP
    private var corner = 0
    private var margins = IntArray(4)
    private var popup: PopupWindow? = null

    fun customView(view: View) = apply { customView = view }
    fun color(color: Int) = apply { this.color = color }
    fun position(position: Position) = apply { this.position = position }
    fun corner(corner: Int) = apply { this.corner = corner }
    fun margin(left: Int, top: Int, right: Int, bottom: Int) = apply { margins = intArrayOf(left, top, right, bottom) }
    /**
     * The delay counts from this call, not from show().
     */
    fun autoHide(autoHide: Boolean, duration: Long) = apply { if (autoHide) anchor.postDelayed({ close() }, duration) }
    fun arrowHeight(height: Int) = this
    fun arrowWidth(width: Int) = this
    fun getPreferenceHelper(helper: CheckoutSharedPrefsHelper) = this

    /** A text as the tooltip's view, in [textColor]; [padding] around it; [clickToHide]: a tap closes it. */
    fun text(text: String) = apply { customView = android.widget.TextView(anchor.context).also { it.text = text } }
    fun textColor(color: Int) = apply { (customView as? android.widget.TextView)?.setTextColor(color) }
    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { customView?.setPadding(left, top, right, bottom) }
    fun clickToHide(clickToHide: Boolean) = apply { if (clickToHide) customView?.setOnClickListener { close() } }

    fun show() {
        val content = customView ?: return
        content.background = GradientDrawable().apply { setColor(color); cornerRadius = corner.toFloat() }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // showAsDropDown places the popup under the anchor, so TOP moves it up by both heights
            // plus the bottom margin. For example, an anchor 40 px high, content 60 px high and a
            // bottom margin of 8 give y = -108, so the popup ends 8 px above the anchor's top.
            val y = if (position == Position.TOP) -(anchor.height + content.measuredHeight + margins[3]) else margins[1]
            it.showAsDropDown(anchor, margins[0], y, Gravity.START)
        }
    }

    fun close() {
        // Calling close before show, or twice, does nothing, as popup is then null.
        popup?.dismiss()
        popup = null
    }

    companion object {
        fun on(view: View) = ViewTooltip(view)
    }
}
