/*
 * Shows, in a bottom sheet, the steps that enable a card for online purchases. newInstance stores
 * the ActivateCardType in the fragment's arguments, and onViewCreated reads it back to choose the
 * steps text. Create the sheet only through newInstance, because a sheet without that argument
 * fails when its view is built.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welderel.checkout.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The steps that enable a card ([ActivateCardType]: CMR or Banco Welderel debit) for online purchases. */
class ActivateCardStepsBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activate_card_steps_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enums are Serializable, so the type survives in the Bundle when the fragment is
        // recreated.
        val type = requireArguments().getSerializable(ARG_TYPE) as ActivateCardType
        // Only CMR has its own text; WELDEREL_DEBIT, and any type added later, falls through to
        // the debit steps.
        view.findViewById<TextView>(R.id.activateCardSteps).setText(
            if (type == ActivateCardType.CMR) R.string.activate_card_steps_cmr else R.string.activate_card_steps_debit
        )
        view.findViewById<View>(R.id.activateCardClose).setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_TYPE = "activateCardType"

        fun newInstance(type: ActivateCardType): ActivateCardStepsBottomSheet =
            ActivateCardStepsBottomSheet().apply { arguments = bundleOf(ARG_TYPE to type) }
    }
}
