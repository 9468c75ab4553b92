/*
 * Shows the PSE form. The bank spinner fills from the view model's bank list of (code, name)
 * pairs. The continue button hands a PseData with the document type, document id and bank code to
 * pseBottomSheetEventHandler, then closes the sheet. The bank list is a local variable that the
 * observer replaces, so the click reads whatever list loaded last.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.R
import com.welderel.checkout.payment.event_handlers.PseData
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.mobile.common.ResponseState

/**
 * The PSE (Colombia's bank transfer) form: the payer's document and the bank, from the backend's
 * list; what is chosen goes to the landing page through the payment view model's PSE handler.
 */
class PseFormBottomsheet : BottomSheetDialogFragment() {

    /** The payment screens' view model, made by the landing page in the activity. */
    private val paymentViewModel: PaymentViewModel by lazy { ViewModelProvider(requireActivity())[PaymentViewModel::class.java] }

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pse_form_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bankSpinner = view.findViewById<Spinner>(R.id.pseBank)
        // Stays empty until the banks load, so a tap before that sends an empty bank code.
        var banks: List<Pair<String, String>> = emptyList()
        paymentViewModel.getPseBanks().observe(viewLifecycleOwner) { state ->
            if (state is ResponseState.Success) {
                banks = state.response
                // The spinner shows names only; its positions line up with banks, which is how the
                // click finds the matching code.
                bankSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, banks.map { it.second })
            }
        }
        view.findViewById<View>(R.id.pseContinue).setOnClickListener {
            // Missing values become empty strings rather than blocking the tap, and the sheet
            // closes afterwards either way.
            paymentViewModel.pseBottomSheetEventHandler.onSelect(
                PseData(
                    view.findViewById<Spinner>(R.id.pseDocumentType).selectedItem?.toString().orEmpty(),
                    view.findViewById<EditText>(R.id.pseDocumentId).text.toString().trim(),
                    banks.getOrNull(bankSpinner.selectedItemPosition)?.first.orEmpty()
                )
            )
            dismiss()
        }
    }

    companion object {
        fun newInstance(): PseFormBottomsheet = PseFormBottomsheet()
    }
}
