/*
 * Renders a list of stickers as small rounded text badges and lays them out either as wrapping
 * rows or as a single column. bindStickersToBadgeView clears the children, sets the LinearLayout
 * orientation and inflates one badge per sticker. onMeasure and onLayout then branch on that
 * orientation instead of using LinearLayout's own layout. In the horizontal branch, measuring
 * fills the shared lines list with the rows it chose, and onLayout places children from that list,
 * so each layout pass relies on the most recent horizontal measure. The vertical branch ignores
 * lines and stacks children inside the padding.
 */
package com.welderel.checkout.cart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welderel.checkout.databinding.CartBadgeViewCcBinding
import com.rd.draw.data.Orientation
import core.mobile.common.Sticker
import core.mobile.common.isValidHexCode

class CartBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Matches the default horizontal path of the bind call, so a view measured before any bind
        // uses the row-wrapping logic.
        orientation = HORIZONTAL
    }

    /**
     * Rows of children as split by the last horizontal measure; onLayout reads it, and the
     * vertical path never updates it.
     */
    private val lines = mutableListOf<MutableList<View>>()

    fun bindStickersToBadgeView(
        stickers: List<Sticker>?,
        orientationForView: Orientation = Orientation.HORIZONTAL
    ) {
        // Clears old badges first so repeated binds replace rather than append; a null or empty
        // list leaves the view empty.
        removeAllViews()
        // Set before adding children so the next measure and layout pick the matching branch.
        orientation = if (orientationForView == Orientation.HORIZONTAL) {
            HORIZONTAL
        } else {
            VERTICAL
        }
        stickers?.let {
            if (it.isNotEmpty()) {
                it.forEach { sticker ->
                    addView(getProductView(sticker, orientationForView))
                }
            }
        }
    }

    private fun getBadgeBackground(sticker: Sticker): Drawable {
        // Corner radius in pixels scaled by screen density, e.g. a density of 2.0 gives 20px.
        val radius = (resources.displayMetrics.density) * 10 // 10dp radius
        // Falls back to transparent when isValidHexCode rejects the colour, so parseColor only
        // sees accepted strings.
        val paintDrawable = PaintDrawable(
            if (sticker.badgeBgColor.isValidHexCode()) Color.parseColor(sticker.badgeBgColor)
            else Color.TRANSPARENT
        )
        paintDrawable.setCornerRadius(radius)
        return paintDrawable
    }

    /**
     * Same validation as the background, with white text as the fallback.
     */
    private fun getBadgeTextColor(sticker: Sticker) =
        if (sticker.badgeTextColor.isValidHexCode()) Color.parseColor(sticker.badgeTextColor)
        else Color.WHITE

    /**
     * Builds wrap-content params whose margins depend on the orientation: horizontal badges get
     * top, right and bottom spacing, vertical ones get left and top spacing.
     */
    private fun getBadgeViewWidth(orientation: Orientation): LayoutParams {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        if (orientation == Orientation.HORIZONTAL) {
            params.setMargins(0, 16, 4, 8)
        } else {
            params.setMargins(4, 8, 0, 0)
        }

        return params
    }

    private fun getProductView(sticker: Sticker, orientationForView: Orientation): View {
        // Inflated without attaching; the bind loop adds the returned root itself, and passing
        // this only lets the inflater build layout params.
        val cartViewBinding = CartBadgeViewCcBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        val view = cartViewBinding.root
        val textView = cartViewBinding.txtBadge
        textView.apply {
            textSize = 12f
            text = sticker.badgeText
            // The params go on the inner text view, not the root, so the margins act inside the
            // inflated badge layout.
            layoutParams = getBadgeViewWidth(orientationForView)
            background = getBadgeBackground(sticker)
            setTextColor(getBadgeTextColor(sticker))
        }
        view.setPadding(4, 4, 4, 16)
        return view
    }

    /**
     * Greedy wrap: each child joins the current row while the row width stays within the spec's
     * width, otherwise it starts a new row. Example with a 300px width and children 120, 120 and
     * 100 wide: rows are [120,120] then [100], the measured width is 240 unless the mode is
     * EXACTLY, and the height is the sum of each row's tallest child.
     */
    private fun handleHorizontalOrientation(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)

        var lineListList = mutableListOf<View>()
        lines.clear()

        var widthOfLine = 0
        var heightOfLine = 0
        var widthOfView: Int
        var heightOfView: Int
        val count = childCount
        var widthOfAllViews = 0
        var heightOfAllViews = 0

        for (i in 0 until count) {
            val childView: View = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            widthOfView = childView.measuredWidth
            heightOfView = childView.measuredHeight

            // If the first child is wider than the spec width, an empty row is stored before it;
            // onLayout skips empty rows for this reason.
            if (widthOfLine + widthOfView > sizeWidth) {
                lines.add(lineListList)
                lineListList = mutableListOf()
                lineListList.add(childView)
                // Closes the previous row: its width feeds the maximum and its tallest height is
                // added to the total.
                widthOfAllViews = widthOfAllViews.coerceAtLeast(widthOfLine)
                heightOfAllViews += heightOfLine
                widthOfLine = widthOfView
                heightOfLine = heightOfView
            } else {
                lineListList.add(childView)
                widthOfLine += widthOfView
                heightOfLine = heightOfLine.coerceAtLeast(heightOfView)
            }
        }
        // Adds the last open row, which the loop never closes.
        lines.add(lineListList)
        widthOfAllViews = widthOfAllViews.coerceAtLeast(widthOfLine)
        heightOfAllViews += heightOfLine

        // Padding isn't added in this branch, unlike the vertical one.
        val finalWidth = if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else widthOfAllViews
        val finalHeight = heightOfAllViews

        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Single column: the width is the widest child and the height is the sum of all children, each
     * plus the matching padding.
     */
    private fun handleVerticalOrientation(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        var maxChildWidth = 0
        var totalHeight = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            maxChildWidth = maxOf(maxChildWidth, childWidth)
            totalHeight += childHeight
        }

        val finalWidth = maxChildWidth + paddingLeft + paddingRight
        val finalHeight = totalHeight + paddingTop + paddingBottom

        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (orientation == HORIZONTAL) {
            // Rows start at the top edge with no padding offset, and each row's children sit left
            // to right from x 0.
            var top = 0
            var left: Int
            var right: Int
            var top2: Int
            for (lineListView in lines) {
                if (lineListView.isNotEmpty()) {
                    val lineHeight = lineListView[0].measuredHeight
                    left = 0
                    for (view in lineListView) {
                        val widthOfView = view.measuredWidth
                        val heightOfView = view.measuredHeight
                        right = left + widthOfView
                        top2 = top + heightOfView
                        view.layout(left, top, right, top2)
                        left = right
                    }
                    // Moves down by the measured height of the row's first child.
                    top += lineHeight
                }
            }
        } else {
            // Stacks children top to bottom from the top-left padding, in child order, matching
            // the vertical measure's sum.
            val childLeft: Int = paddingLeft
            var childTop: Int = paddingTop
            val count: Int = childCount

            for (i in 0 until count) {
                val child: View = getChildAt(i)
                val childWidth: Int = child.measuredWidth
                val childHeight: Int = child.measuredHeight
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
                childTop += childHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dispatches on the orientation set during binding; both helpers call
        // setMeasuredDimension, as onMeasure requires.
        if (orientation == HORIZONTAL) {
            handleHorizontalOrientation(widthMeasureSpec, heightMeasureSpec)
        } else {
            handleVerticalOrientation(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
