/*
 * Shows the guest form and, on save, sends the trimmed text of four fields to the payment view
 * model, keyed by the MALFORMED_* path strings. The same keys are used on the way back: each error
 * in a failed answer carries a path as its message, and the field under that key gets an error
 * text. A success closes the sheet, while loading and any other state change nothing.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.R
import com.welderel.checkout.payment.ui.MALFORMED_DOCUMENT_STRING
import com.welderel.checkout.payment.ui.MALFORMED_EMAIL_STRING
import com.welderel.checkout.payment.ui.MALFORMED_NAME_STRING
import com.welderel.checkout.payment.ui.MALFORMED_PHONE_STRING
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.mobile.common.ResponseState

/**
 * The guest's "about you" form: name, email, phone and document go to the payment intent; the
 * fields the backend finds malformed are marked. [isFromAddress] when the payment intent lacks
 * mandatory fields of a user who already gave them.
 */
class GuestUserFormBottomSheet : BottomSheetDialogFragment() {

    /** The payment screens' view model, made by the landing page in the activity. */
    private val paymentViewModel: PaymentViewModel by lazy { ViewModelProvider(requireActivity())[PaymentViewModel::class.java] }

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.guest_user_form_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key is both the request field and the error message the backend returns for it, so
        // renaming a key breaks both the request and the error marking.
        val fields = mapOf(
            MALFORMED_NAME_STRING to view.findViewById<EditText>(R.id.guestName),
            MALFORMED_EMAIL_STRING to view.findViewById<EditText>(R.id.guestEmail),
            MALFORMED_PHONE_STRING to view.findViewById<EditText>(R.id.guestPhone),
            MALFORMED_DOCUMENT_STRING to view.findViewById<EditText>(R.id.guestDocument)
        )
        view.findViewById<View>(R.id.guestSave).setOnClickListener {
            // Old errors are cleared first so that only the fields the new answer names stay
            // marked.
            fields.values.forEach { it.error = null }
            // Each tap starts a new request and a new observer tied to the view's lifecycle, so an
            // answer that arrives after the view is destroyed is not delivered.
            paymentViewModel.saveGuestUserData(fields.mapValues { it.value.text.toString().trim() })
                .observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is ResponseState.Success -> dismiss()
                        is ResponseState.Error -> state.errorBody.forEach { error ->
                            fields[error.message]?.error = getString(R.string.about_you_field_error)
                        }
                        else -> Unit
                    }
                }
        }
    }

    companion object {
        /**
         * isFromAddress is only stored in the arguments; this sheet's shown code never reads it.
         */
        fun newInstance(isFromAddress: Boolean): GuestUserFormBottomSheet =
            GuestUserFormBottomSheet().apply { arguments = bundleOf("isFromAddress" to isFromAddress) }
    }
}
