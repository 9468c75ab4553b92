package com.welderel.uidesignsystem.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.welderel.uidesignsystem.R

/**
 * An image view tinted with the theme's icon colour list, so the icon follows the view's
 * selected and enabled states.
 */
open class TintableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        imageTintList = ContextCompat.getColorStateList(context, R.color.fa_icon_tint)
    }
}
