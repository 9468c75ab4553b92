package com.welderel.base.views.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welderel.base.R

/** A clickable icon (the tooltips' "i"), with the info icon unless the layout sets another. */
open class BaseTouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        if (drawable == null) setImageResource(R.drawable.fa_ic_info)
    }

    /** Calls [listener] when the icon is tapped. */
    fun setOnTouchImageViewListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
