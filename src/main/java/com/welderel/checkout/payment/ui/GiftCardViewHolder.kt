/*
 * Binds one gift card payment row. The data holder from the supplied function feeds the layout,
 * and a disabled holder greys the name through showAsDisabled. A row tap reaches the listener and
 * updates the shared LiveData only while the row is unselected. The edit control always calls
 * onChangeCreditCardClicked.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.databinding.RowGiftcardPaymentMethodCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.models.GiftCardRowDataHolder
import com.welderel.checkout.payment.ui.adapter.PaymentOptionBaseViewHolder
import core.mobile.payment.viewstate.PaymentOption

class GiftCardViewHolder(
    val binding: RowGiftcardPaymentMethodCcBinding,
    val getPaymentOptionData: (PaymentOption) -> GiftCardRowDataHolder,
    val previousSelectedOption: MutableLiveData<PaymentOption>,
    val listener: PaymentViewClickListener
) : PaymentOptionBaseViewHolder(binding.root) {

    override fun bind(paymentOption: PaymentOption, position: Int) {
        val giftCardRowData = getPaymentOptionData(paymentOption)
        binding.rowData = giftCardRowData
        if (giftCardRowData.isDisabled) {
            binding.paymentMethodName.showAsDisabled()
        }
        itemView.setOnClickListener {
            // Tapping an already selected row does nothing.
            if (!giftCardRowData.isSelected) {
                listener.onPaymentOptionClicked(paymentOption, position)
                previousSelectedOption.value = paymentOption
            }
        }
        binding.editPaymentMethod.setOnClickListener {
            listener.onChangeCreditCardClicked(paymentOption)
        }

    }
}
