/*
 * Collects a gift card number and PIN and passes them to the payment view model. The view model
 * comes from the activity's store, built with the parent fragment's factory, so the screen that
 * opened the sheet shares it and receives the pair. If either field is blank, the tap sends
 * nothing and the sheet stays open.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.payment.viewmodel.PaymentViewModel

/**
 * The sheet where a gift card's number and PIN are entered. Adding hands them to the screen that
 * opened it through the payment view model's add-gift-card events, and closes the sheet.
 */
class AddGiftCardBottomSheet : BottomSheetDialogFragment() {

    /**
     * Show the sheet as a child of a BaseMvvmFragmentCC. Otherwise requireParentFragment or the
     * cast throws the first time the view model is read.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels {
        (requireParentFragment() as BaseMvvmFragmentCC<*, *>).viewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_gift_card_bottom_sheet_cc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val number = view.findViewById<EditText>(R.id.et_gift_card_number)
        val pin = view.findViewById<EditText>(R.id.et_gift_card_pin)
        view.findViewById<Button>(R.id.btn_add_gift_card).setOnClickListener {
            // Trimming means input made only of spaces counts as empty.
            val giftCardNumber = number.text.toString().trim()
            val giftCardPin = pin.text.toString().trim()
            if (giftCardNumber.isEmpty() || giftCardPin.isEmpty()) return@setOnClickListener
            // The pair holds the number first and the PIN second.
            paymentViewModel.addGiftCardEventHandler.onAdd(Pair(giftCardNumber, giftCardPin))
            dismiss()
        }
    }

    companion object {
        fun newInstance() = AddGiftCardBottomSheet()
    }
}
