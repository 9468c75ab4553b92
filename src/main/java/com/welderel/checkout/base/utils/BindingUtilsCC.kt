package com.welderel.checkout.base.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.welderel.checkout.R

/** The binding adapters that the checkout layouts use. */
object BindingUtilsCC {

    /** A payment option row's background: the normal card, or the greyed one when disabled. */
    @JvmStatic
    fun setPaymentLayoutBackground(view: View, isDisabled: Boolean) {
        view.setBackgroundResource(
            if (isDisabled) R.drawable.fa_payment_option_disabled_background
            else R.drawable.fa_payment_option_background
        )
    }

    /** Shows a drawable resource; 0 leaves the image empty. */
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, @DrawableRes drawableRes: Int) {
        if (drawableRes == 0) imageView.setImageDrawable(null) else imageView.setImageResource(drawableRes)
    }
}
