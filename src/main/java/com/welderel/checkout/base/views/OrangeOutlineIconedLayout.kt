/*
 * Builds a new white GradientDrawable with an outline each time the selection changes, so the
 * background always matches isSelected. The constructor starts the box unselected, so it is grey
 * until setSelect(true) is called.
 */
package com.welderel.checkout.base.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welderel.checkout.R

/** A delivery option's box (its icon and texts inside): outlined in orange when selected, in grey when not. */
class OrangeOutlineIconedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        setSelect(false)
    }

    fun setSelect(selected: Boolean) {
        isSelected = selected
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, android.R.color.white))
            // The outline is 2 dp in whole pixels: at density 3.0 it is 6 px wide.
            setStroke(
                (2 * resources.displayMetrics.density).toInt(),
                ContextCompat.getColor(context, if (selected) R.color.outline_selected_orange else R.color.grey_767676)
            )
        }
    }
}
