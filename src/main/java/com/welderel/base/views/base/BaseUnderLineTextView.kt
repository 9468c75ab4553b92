/*
 * A text view that underlines through its paint flags, so text set later stays underlined, and
 * that takes the link colour once, at construction.
 */
package com.welderel.base.views.base

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welderel.base.R

/** A link-like text: underlined, in the link colour (the rows' "edit" action). */
open class BaseUnderLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // This runs after the superclass has read the layout attributes, so it overrides any
        // textColor set there.
        setTextColor(ContextCompat.getColor(context, R.color.fa_text_link))
    }
}
