package com.welderel.uidesignsystem.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.welderel.uidesignsystem.R

/**
 * The design system's primary button: filled with the theme colour when enabled, grey when
 * disabled, white text, no all-caps.
 */
open class FAButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.fa_button_background)
        setTextColor(ContextCompat.getColorStateList(context, R.color.fa_button_text))
        isAllCaps = false
    }
}
