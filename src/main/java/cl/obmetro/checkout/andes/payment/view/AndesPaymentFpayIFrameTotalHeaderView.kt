/*
 * Fills a payment header that has a title, a subtitle and a total amount, all of them text views
 * inflated into this ConstraintLayout when it is built. bind chooses the title and subtitle string
 * resources by the option's type. It writes them and an amount into views that it looks up by id
 * again on every call. Every branch picks the amount in the same way: cmrPrice when it is
 * non-empty, otherwise normalPrice.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

/**
 * The JvmOverloads constructors let the view be created from code with only a Context, or from XML
 * with attributes.
 */
class AndesPaymentFpayIFrameTotalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly, so the three ids used
        // in bind resolve under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_fpay_iframe_total_header_view, this)
    }

    /**
     * bind can be called again and again. Each call overwrites all three texts, so nothing from an
     * earlier type stays on screen.
     */
    fun bind(paymentPayOptionView: AndesPaymentOptionsViewState) {
        when (paymentPayOptionView.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                findViewById<TextViewLatoBold>(R.id.txtVwHeaderTitle).text =
                    context.getString(R.string.payment_extrernal_cmr_credit_card_sub_title_text)
                findViewById<TextViewLatoRegular>(R.id.txtVwHeaderSubTitle).text =
                    context.getString(R.string.payment_cmr_credit_card_sub_title_text)
                // Example: cmrPrice "" with normalPrice "1000" shows "1000". A cmrPrice of "900"
                // is shown even when normalPrice is set. Only emptiness is checked, so a blank
                // string of spaces still wins over normalPrice.
                findViewById<TextViewLatoBold>(R.id.txtVwTotalAmount).text =
                    if (paymentPayOptionView.cmrPrice.isNotEmpty()) paymentPayOptionView.cmrPrice else paymentPayOptionView.normalPrice
            }

            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                findViewById<TextViewLatoBold>(R.id.txtVwHeaderTitle).text =
                    context.getString(R.string.payment_external_credit_card_title_text)
                findViewById<TextViewLatoRegular>(R.id.txtVwHeaderSubTitle).text =
                    context.getString(R.string.payment_external_credit_card_sub_title_text)
                findViewById<TextViewLatoBold>(R.id.txtVwTotalAmount).text =
                    if (paymentPayOptionView.cmrPrice.isNotEmpty()) paymentPayOptionView.cmrPrice else paymentPayOptionView.normalPrice
            }

            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                findViewById<TextViewLatoBold>(R.id.txtVwHeaderTitle).text =
                    context.getString(R.string.payment_external_debit_card_title_text)
                // This subtitle resource is shared by the EXTERNAL_CREDIT_CARD,
                // EXTERNAL_DEBIT_CARD and BANCO_WELDEREL_DEBIT_CARD branches, so editing it
                // changes all three headers.
                findViewById<TextViewLatoRegular>(R.id.txtVwHeaderSubTitle).text =
                    context.getString(R.string.payment_external_credit_card_sub_title_text)
                findViewById<TextViewLatoBold>(R.id.txtVwTotalAmount).text =
                    if (paymentPayOptionView.cmrPrice.isNotEmpty()) paymentPayOptionView.cmrPrice else paymentPayOptionView.normalPrice
            }

            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                findViewById<TextViewLatoBold>(R.id.txtVwHeaderTitle).text =
                    context.getString(R.string.payment_banco_welderel_debit_card_title_text)
                findViewById<TextViewLatoRegular>(R.id.txtVwHeaderSubTitle).text =
                    context.getString(R.string.payment_external_credit_card_sub_title_text)
                findViewById<TextViewLatoBold>(R.id.txtVwTotalAmount).text =
                    if (paymentPayOptionView.cmrPrice.isNotEmpty()) paymentPayOptionView.cmrPrice else paymentPayOptionView.normalPrice
            }

            else -> {
                // Every type without its own branch lands here, including any value added to
                // PaymentOptionType later, so a new type shows these texts until a branch is
                // written.
                findViewById<TextViewLatoBold>(R.id.txtVwHeaderTitle).text = context.getString(R.string.pago_con_cmr)
                findViewById<TextViewLatoRegular>(R.id.txtVwHeaderSubTitle).text =
                    context.getString(R.string.Ingresa_los_datos_de_tu_tarjeta_CMR)
                findViewById<TextViewLatoBold>(R.id.txtVwTotalAmount).text =
                    if (paymentPayOptionView.cmrPrice.isNotEmpty()) paymentPayOptionView.cmrPrice else paymentPayOptionView.normalPrice
            }
        }
    }

}
