package com.welderel.checkout.payment.customview

import android.content.Context
import android.util.AttributeSet
import com.welderel.base.views.base.BaseTouchImageView

/** A clickable info icon of the payment screens (opens a tooltip). */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTouchImageView(context, attrs, defStyleAttr)
