/*
 * A text view that, whenever text is set, turns each marker of the form "[img src=name/]" into an
 * inline drawable that also responds to taps. setText sends every value through getTextWithImages,
 * which copies it into a Spannable using a shared factory. addImages then attaches an ImageSpan
 * and a ClickableSpan over each marker. The drawable is looked up by the name in the marker, and a
 * tap shows a fixed tooltip string using the helper stored by setCheckoutSharedPrefsHelper, so
 * that setter must run before any marker is tapped.
 */
package com.welderel.checkout.payment.ui.views

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.utils.resIdByName
import com.welderel.checkout.payment.util.PaymentUtil

import java.util.regex.Matcher
import java.util.regex.Pattern

class ImageSpannedTextView : AppCompatTextView {
    /**
     * This field is read only inside the click handler, and if it is still unset when a marker is
     * tapped, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    // Replaces "[img src=name/]" markers with a clickable drawable image span
    private fun addImages(context: Context, spanned: Spannable): Boolean {
        var hasImages = false
        // \Q and \E quote the literal parts, so only the captured name varies: in "Cost [img
        // src=ic_info/]" group 1 is "ic_info" and the span covers the whole marker, and names may
        // contain only letters, digits and underscores.
        val refImg = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E")
        val matcher: Matcher = refImg.matcher(spanned)

        while (matcher.find()) {
            var set = true
            // ImageSpans that lie wholly inside the marker are removed so they can be replaced,
            // but if one reaches beyond the marker, set becomes false and the marker is left as it
            // is.
            for (span: ImageSpan in spanned.getSpans<ImageSpan>(
                matcher.start(),
                matcher.end(),
                ImageSpan::class.java
            )) {
                if (spanned.getSpanStart(span) >= matcher.start()
                    && spanned.getSpanEnd(span) <= matcher.end()
                ) {
                    spanned.removeSpan(span)
                } else {
                    set = false
                    break
                }
            }
            if (spanned.toString().isNotEmpty() && spanned.toString().isNotEmpty()) {
                val resname =
                    spanned.subSequence(matcher.start(1), matcher.end(1)).toString().trim()

                // The captured name is trimmed and then resolved as a resource of type drawable.
                val id = context.resIdByName(resname, "drawable")
                if (set) {
                    hasImages = true
                    val spanText = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            PaymentUtil.showTooltip(
                                widget,
                                R.string.cmr_total_credit_cost_tooltip,
                                checkoutSharedPrefsHelper = checkoutSharedPrefsHelper
                            )
                        }
                    }
                    // The image span and the clickable span cover the same range, so a tap on the
                    // drawn image reaches spanText, and EXCLUSIVE_EXCLUSIVE stops both spans from
                    // growing when text is inserted at either edge.
                    spanned.setSpan(
                        ImageSpan(
                            context,
                            id,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanned.setSpan(
                        spanText,
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return hasImages
    }

    private fun getTextWithImages(context: Context, text: CharSequence): Spannable {
        // Wrapping the text in a new Spannable lets spans be attached even when a plain String is
        // passed in.
        val textSpan = spannableFactory.newSpannable(text)
        addImages(context, textSpan)
        return textSpan
    }

    fun setCheckoutSharedPrefsHelper(checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper) {
        this.checkoutSharedPrefsHelper = checkoutSharedPrefsHelper
    }

    override fun setText(text: CharSequence, type: TextView.BufferType?) {
        // The caller's buffer type is ignored and the text is always stored as SPANNABLE, which
        // keeps the spans added above.
        super.setText(getTextWithImages(context, text), TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * A single factory instance is shared by every view of this class.
         */
        val spannableFactory: Spannable.Factory = Spannable.Factory.getInstance()
    }
}
