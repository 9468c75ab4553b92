package com.welderel.uidesignsystem.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welderel.uidesignsystem.R

/**
 * The design system's text view: primary text colour by default; [showAsDisabled] greys it out
 * for an option that can't be chosen.
 */
open class FATextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (attrs?.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(ContextCompat.getColor(context, R.color.fa_text_primary))
        }
    }

    /** Shows the text in the disabled colour (used on rows of payment options that are disabled). */
    fun showAsDisabled() {
        setTextColor(ContextCompat.getColor(context, R.color.fa_text_disabled))
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
