package com.welderel.checkout.base.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.ViewPager2
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.payment.viewstate.SavedGiftCard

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

    /** The gift card swiped to in the pager becomes the view model's swiped item. */
    @JvmStatic
    fun setListener(viewPager: ViewPager2, paymentViewModel: PaymentViewModel?) {
        if (paymentViewModel == null) return
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val card = (viewPager.adapter as? BaseRecyclerViewAdapter<*>)?.itemList?.getOrNull(position) as? SavedGiftCard
                if (card != null) paymentViewModel.pagerSwipedItem.set(card)
            }
        })
    }
}
