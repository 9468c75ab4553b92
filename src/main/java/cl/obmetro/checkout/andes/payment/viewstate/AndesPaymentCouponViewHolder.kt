/*
 * Binds the coupon row of the payment options list: depending on the coupon status it shows either
 * the gift-card prompt or the code field with an apply or delete button, and it forwards taps to
 * the adapter listener. Each bind casts the state, sets up the views, installs click listeners
 * that capture that state, and swaps the text watcher so that only one stays attached. The watcher
 * forces upper-case input and recolors the button by whether the field is blank.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.common.themes.ThemeFactory
import cl.obmetro.common.themes.ThemeManager
import cl.obmetro.utils.extentions.toUpperCaseString
import kotlinx.android.synthetic.main.row_payment_add_gift_card.view.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndesPaymentCouponViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener
) : AndesPaymentOptionsViewHolder(inflater, parent, R.layout.row_payment_add_gift_card), KoinComponent {

    /**
     * Supplies the theme used for the secondary button color.
     */
    private val themeManager: ThemeManager by inject()

    /**
     * Watcher from the previous bind, kept so the next bind can detach it; otherwise a recycled
     * holder would stack watchers that all fire on each edit.
     */
    private var couponWatcher: TextWatcher? = null

    override fun bind(viewState: AndesPaymentComponentViewState) {
        // Throws ClassCastException if the adapter binds any other state type to this holder.
        val payment = viewState as AndesPaymentCouponViewState
        val resources = itemView.context.resources

        itemView.edtTxt_Coupon.setNoChecks()

        when (payment.couponStatus) {
            // Blank or unapplied: clears the field and shows the prompt; the button starts grey,
            // and the watcher recolors it once text is typed.
            CouponsEnum.EMPTY, CouponsEnum.COUPON_NOT_APPLIED -> {
                itemView.edtTxt_Coupon.editText().isEnabled = payment.isEnabled
                itemView.btn_Coupon.isEnabled = payment.isEnabled
                itemView.btn_Coupon.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_state_grey))
                itemView.txtVwGiftCard.visibility = View.VISIBLE
                itemView.btn_Coupon.text = resources.getString(R.string.apply_button_text)
                itemView.edtTxt_Coupon.editText().setText("")
                itemView.edtTxt_Coupon.setDefaultView()
                itemView.edtTxt_Coupon.hideDefaultText()
            }
            // Applied: the code is shown read-only with a success message, and the button becomes
            // delete.
            CouponsEnum.COUPON_APPLIED -> {
                itemView.txtVwGiftCard.visibility = View.GONE
                itemView.edtTxt_Coupon.visibility = View.VISIBLE
                itemView.btn_Coupon.visibility = View.VISIBLE
                itemView.btn_Coupon.text = resources.getString(R.string.invoice_delete)
                itemView.edtTxt_Coupon.editText().setText(payment.couponId)
                itemView.edtTxt_Coupon.setSuccessWithMessage(itemView.context.getString(R.string.coupon_eligible_text))
                itemView.edtTxt_Coupon.editText().isEnabled = false
            }
            // Not eligible: the rejected code stays in the field with an error, and the button
            // takes the theme color only when enabled.
            CouponsEnum.COUPON_NOT_ELIGIBLE -> {
                itemView.edtTxt_Coupon.editText().isEnabled = payment.isEnabled
                itemView.btn_Coupon.isEnabled = payment.isEnabled
                if (itemView.btn_Coupon.isEnabled) {
                    itemView.btn_Coupon.setTextColor(ThemeFactory(themeManager).themeSecondaryColor)
                } else {
                    itemView.btn_Coupon.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_state_grey))
                }
                itemView.edtTxt_Coupon.editText().isEnabled = payment.isEnabled
                itemView.txtVwGiftCard.visibility = View.GONE
                itemView.edtTxt_Coupon.visibility = View.VISIBLE
                itemView.btn_Coupon.visibility = View.VISIBLE
                itemView.btn_Coupon.text = resources.getString(R.string.apply_button_text)
                itemView.edtTxt_Coupon.editText().setText(payment.couponId)
                itemView.edtTxt_Coupon.setError(itemView.context.getString(R.string.coupon_not_eligible_text))
            }
            else -> {
            }
        }

        // Tapping the prompt reveals the field and button, then notifies the listener.
        itemView.txtVwGiftCard.setOnClickListener {
            itemView.edtTxt_Coupon.editText().isEnabled = payment.isEnabled
            itemView.btn_Coupon.isEnabled = payment.isEnabled
            itemView.txtVwGiftCard.visibility = View.GONE
            itemView.edtTxt_Coupon.visibility = View.VISIBLE
            itemView.btn_Coupon.visibility = View.VISIBLE
            listener.onCouponIntentionClicked()
        }

        // Blank input is ignored; for example '  SAVE10 ' is sent as 'SAVE10'. The status is the
        // one captured at bind, so applied means remove until the row is rebound.
        itemView.btn_Coupon.setOnClickListener {
            val copunCode = itemView.edtTxt_Coupon.text.trim().toString()
            if (copunCode.isNotEmpty()) {
                if (payment.couponStatus == CouponsEnum.COUPON_APPLIED) {
                    listener.onCouponRemoveClicked()
                } else {
                    listener.onCouponAddClicked(copunCode)
                }
            }
        }

        couponWatcher?.let { itemView.edtTxt_Coupon.editText().removeTextChangedListener(it) }
        itemView.edtTxt_Coupon.editText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // If the text differs from its upper-case form, it is rewritten and the cursor moves
            // to the end, so 'save' becomes 'SAVE'; upper-case text fails the check, so the
            // rewrite does not repeat.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val couponUpper = p0.toString()
                if (couponUpper != couponUpper.toUpperCaseString()) {
                    val upperCaseCoupon = p0.toString()
                    itemView.edtTxt_Coupon.setText(upperCaseCoupon.toUpperCaseString())
                    itemView.edtTxt_Coupon.editText().setSelection(itemView.edtTxt_Coupon.text.length)
                }
                // Only the color changes with blankness; the enabled state stays as bind set it.
                if (itemView.edtTxt_Coupon.text.trim().toString().isEmpty()) {
                    itemView.btn_Coupon.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.disabled_state_grey
                        )
                    )
                } else {
                    itemView.btn_Coupon.setTextColor(ThemeFactory(themeManager).themeSecondaryColor)
                }
            }
        }.also { couponWatcher = it })
    }
}
