/*
 * Builds a terms-and-conditions row. The init block inflates its layout. bindData fills the text
 * view with a two-part string whose second part is tinted, and forwards taps on that text to the
 * caller's Listener. termConditionCheckBox exposes the checkbox so the caller can read or wire it
 * directly. Until bindData runs, the row shows whatever the layout declares.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cl.obmetro.R
import kotlinx.android.synthetic.main.view_payment_terms_condition.view.*
import org.koin.core.component.KoinComponent

class AndesPaymentTermsConditionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    init {
        // Inflation must happen before any synthetic view reference such as tvTermsText is
        // touched.
        inflate(context, R.layout.view_payment_terms_condition, this)
    }

    interface Listener {
        fun termsConditionClicked()

        companion object {
            // A shared do-nothing listener, so the default and an omitted argument never need null
            // checks.
            val NO_OP: Listener = object: Listener {
                override fun termsConditionClicked() {}
            }
        }
    }

    private var listener: Listener = Listener.NO_OP

    /**
     * Calling with no argument installs NO_OP, so taps on the text do nothing.
     */
    fun bindData(listener: Listener = Listener.NO_OP) {
        this.listener = listener
        tvTermsText.text = getTermConditionTextFrom()
        tvTermsText.setOnClickListener {
            listener.termsConditionClicked()
        }
    }

    fun termConditionCheckBox() = cbTermsCheckBox

    private fun getTermConditionTextFrom(): CharSequence {
        val termConditionTextFromOne: String = context.getString(R.string.payment_credit_card_term_condition_text_one)
        val termConditionTextFromTwo: String = context.getString(R.string.payment_credit_card_term_condition_text_two)
        val totalText = "$termConditionTextFromOne $termConditionTextFromTwo"
        val textWithSpan = SpannableString(totalText)
        // The span starts at the end of part one, so it covers the joining space and all of part
        // two; for parts "abc" and "xyz" the total "abc xyz" is colored from index 3 to 7.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        textWithSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary)),
            termConditionTextFromOne.length,
            totalText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return textWithSpan
    }

}
