/*
 * Shows a bottom sheet whose button hands the payment option it was built with to the
 * activity-scoped PaymentViewModel and then closes the sheet. Options travel from newInstance
 * through the fragment arguments bundle and are read back in onCreate. The click listener set in
 * onViewCreated then consumes them, so a sheet made without newInstance sends nothing.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.databinding.AddExternalDebitCardBottomSheetCcBinding
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SimplePaymentOption

class AddExternalDebitCardBottomSheet :
    BaseBottomSheetDialogFragment<AddExternalDebitCardBottomSheetCcBinding, PaymentViewModel>() {

    private var paymentOption: PaymentOption? = null
    private var paymentOptionV2: SimplePaymentOption? = null

    /**
     * Must be assigned before paymentViewModel is first read, because the activityViewModels
     * delegate calls this factory lazily; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }
    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.add_external_debit_card_bottom_sheet_cc

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    companion object {
        fun newInstance(paymentOption: PaymentOption? = null, paymentOptionV2: SimplePaymentOption? = null): AddExternalDebitCardBottomSheet {
            return AddExternalDebitCardBottomSheet().apply {
                // Both keys are always written, with null for an omitted option, and the key
                // strings must match the ones read in onCreate.
                arguments = bundleOf(
                    "paymentOption" to paymentOption,
                    "paymentOptionV2" to paymentOptionV2
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentOption = arguments?.getParcelable("paymentOption")
        paymentOptionV2 = arguments?.getParcelable("paymentOptionV2")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding?.buttonLaunchExtDebitCardWebview?.setOnClickListener {
            // Each non-null option fires its own event, so a sheet given both options sends on
            // both handlers, and one given neither only dismisses.
            paymentOption?.let { paymentViewModel.addWebPayDebitCardFromBottomSheetHandler.sendEvent(it) }
            paymentOptionV2?.let { paymentViewModel.addWebPayDebitCardFromBottomSheetHandlerV2.sendEvent(it) }
            dismiss()
        }
    }
}
