package com.welderel.checkout.payment.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welderel.checkout.R

/** A clickable info icon of the payment screens (opens a tooltip). */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        if (drawable == null) setImageResource(R.drawable.fa_ic_info)
    }
}
