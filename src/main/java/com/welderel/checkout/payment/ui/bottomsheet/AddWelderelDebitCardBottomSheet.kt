/*
 * Shows a bottom sheet for adding a debit card that can also display a discount label for its
 * first payment option. Options arrive through newInstance's arguments bundle and are restored in
 * onCreate. onViewCreated then writes the label into the binding and wires the button. The button
 * sends each non-null option to the activity-scoped PaymentViewModel and then dismisses the sheet.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.databinding.AddWelderelDebitCardBottomSheetCcBinding
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SimplePaymentOption

class AddWelderelDebitCardBottomSheet :
    BaseBottomSheetDialogFragment<AddWelderelDebitCardBottomSheetCcBinding, PaymentViewModel>() {

    private var paymentOption: PaymentOption? = null
    private var paymentOptionV2: SimplePaymentOption? = null

    /**
     * Must be set before paymentViewModel is first read, since the lazy activityViewModels
     * delegate calls this factory; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }
    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.add_welderel_debit_card_bottom_sheet_cc

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    companion object {
        fun newInstance(
            paymentOption: PaymentOption? = null,
            paymentOptionV2: SimplePaymentOption? = null
        ): AddWelderelDebitCardBottomSheet {
            return AddWelderelDebitCardBottomSheet().apply {
                arguments = bundleOf(
                    "paymentOption" to paymentOption,
                    "paymentOptionV2" to paymentOptionV2
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; a sheet created without arguments
        // leaves both options null, which means no label and no events.
        paymentOption = arguments?.getParcelable("paymentOption")
        paymentOptionV2 = arguments?.getParcelable("paymentOptionV2")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The discount label is shown only for a non-zero discount on an option flagged with the opportunity icon
        val showPrice1 = paymentOption?.price1?.isNotEmpty() == true
        val showDiscount = showPrice1 && paymentOption?.amount?.discountPercentage?.isNotEmpty() == true
        // The zero test is an exact string comparison, so only the text "0" hides the label, while
        // a value such as "0.0" passes.
        val showOpportunity = showDiscount && paymentOption?.amount?.discountPercentage != "0"
            && paymentOption?.shouldShowPrice1OpportunityIcon == true

        viewDataBinding?.let {
            // For a discountPercentage of "15" the label reads "15 % dcto."; when any condition
            // fails, the label is set to an empty string instead.
            it.setDiscount(if (showOpportunity) String.format("%s %s dcto.",
                paymentOption?.amount?.discountPercentage,
                "%") else "")
        }


        viewDataBinding?.buttonLaunchExtDebitCardWebview?.setOnClickListener {
            paymentOption?.let { paymentViewModel.addWebPayDebitCardFromBottomSheetHandler.sendEvent(it) }
            // A sheet given both options sends both events before it dismisses.
            paymentOptionV2?.let { paymentViewModel.addWebPayDebitCardFromBottomSheetHandlerV2.sendEvent(it) }
            dismiss()
        }
    }
}
