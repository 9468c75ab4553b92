/*
 * Inline payment error banner that inflates its layout around a single message text view. An
 * optional string from the PaymentErrorView styleable sets the initial text. setError makes the
 * banner visible, picks a warning or error icon and background, and sets the message. hideError
 * sets the view to GONE, which removes it from layout.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.common.alert.ObmetroAlertLayout
import kotlinx.android.synthetic.main.view_process_payement_errors.view.*

class AndesPaymentErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var textMessage: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_process_payement_errors, this)
        // attrs is non-null only when the view comes from XML; a view built in code skips the
        // styleable lookup.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentErrorView, 0, 0)
            // first attribute of the PaymentErrorView styleable holds the message text
            textMessage = typedArray.getString(0)
            // Recycling returns the TypedArray once the string has been read; it must not be used
            // after this call.
            typedArray.recycle()
        }
        // A missing or empty attribute leaves the layout's own text in place.
        if (!textMessage.isNullOrEmpty()) {
            tvPaymentError.text = textMessage
        }
    }

    fun hideError() {
        this.visibility = View.GONE
    }

    fun setError(errorMessages: String, type: ObmetroAlertLayout.Type = ObmetroAlertLayout.Type.ERROR) {
        this.visibility = View.VISIBLE

        // Only WARNING gets the warning look; ERROR and any other type fall back to the error icon
        // and background.
        when (type) {
            ObmetroAlertLayout.Type.WARNING -> {
                // The icon is set on the start side, so it moves to the right in right-to-left
                // layouts.
                tvPaymentError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_warning, 0, 0, 0)
                tvPaymentError.setBackgroundResource(R.drawable.bg_alert_warning)
            }
            else -> {
                tvPaymentError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_error, 0, 0, 0)
                tvPaymentError.setBackgroundResource(R.drawable.bg_alert_error)
            }
        }

        tvPaymentError.text = errorMessages
    }
}
