package com.welderel.checkout.base.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.Glide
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

    /** Shows the view, or takes it out of the layout. */
    @JvmStatic
    fun setViewVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Loads the image at [url]; without one, shows [placeholder] (0: nothing). */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        if (url.isNullOrEmpty()) setImageDrawable(imageView, placeholder)
        else Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
    }

    /** Shows [html] as styled text. */
    @JvmStatic
    fun setHtmlText(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** A form field's error: [error] shows [message] under the field, else none. */
    @JvmStatic
    fun colorIfError(layout: TextInputLayout, error: Boolean, message: String) {
        layout.error = if (error) message else null
    }

    /** The field's focus changes go to [listener]. */
    @JvmStatic
    fun onFocusChange(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    /** A field inside a scrolling page: while [enabled], touching it keeps the page from taking the scroll. */
    @JvmStatic
    fun setTouchListener(view: View, enabled: Boolean) {
        view.setOnTouchListener(if (enabled) View.OnTouchListener { touched, _ ->
            touched.parent?.requestDisallowInterceptTouchEvent(true)
            false
        } else null)
    }
}
