/*
 * Shows one radio button per CmrRangePoint from the arguments, above an accept button. Each radio
 * button's id is its list index plus one, so both listeners turn an id back into a range by
 * subtracting one. Every change of selection goes to pointSelectedListener at once. acceptListener
 * gets the checked range only on accept, which closes the sheet whether or not a range was picked.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welderel.checkout.R
import com.welderel.checkout.payment.EditRangePointListener
import core.mobile.payment.viewstate.CmrRangePoint

/** The CMR Puntos amounts the user may redeem, one to pick; "accept" hands the picked one on and closes. */
class EditPointsRangeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * While a listener is null, the matching event is dropped rather than failing.
     */
    private var pointSelectedListener: EditRangePointListener? = null
    private var acceptListener: EditRangePointListener? = null

    /** The ranges offered, in the order of the radio buttons. */
    val rangePoints: List<CmrRangePoint>
        get() = requireArguments().getParcelableArrayList<CmrRangePoint>(RANGE_POINTS).orEmpty()

    lateinit var rangeGroup: RadioGroup
    lateinit var acceptButton: Button

    fun setPointsSelectedBottomSheetListener(listener: EditRangePointListener) {
        pointSelectedListener = listener
    }

    fun setAcceptClickListener(listener: EditRangePointListener) {
        acceptListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        rangeGroup = RadioGroup(context)
        rangePoints.forEachIndexed { index, range ->
            rangeGroup.addView(RadioButton(context).apply {
                // Ids start at 1 because a RadioGroup reports -1 when nothing is checked; for
                // example, index 0 becomes id 1 and maps back to rangePoints[0].
                id = index + 1
                text = getString(R.string.puntos_range_option, range.pointsInDecimal, range.balanceInPesos)
            })
        }
        rangeGroup.setOnCheckedChangeListener { _, checkedId -> pointSelectedListener?.onPointSelected(rangePoints[checkedId - 1]) }
        acceptButton = Button(context).apply {
            setText(R.string.accept_quota)
            setOnClickListener {
                // An id above zero means a button is checked; with none checked, accept only
                // closes the sheet.
                if (rangeGroup.checkedRadioButtonId > 0) acceptListener?.onAccept(rangePoints[rangeGroup.checkedRadioButtonId - 1])
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(rangeGroup)
            addView(acceptButton)
        }
    }

    companion object {
        private const val RANGE_POINTS = "range_points"

        /**
         * The list is copied into an ArrayList because the bundle stores parcelable lists only in
         * that type; rangePoints reads it back from the arguments on every access.
         */
        fun newInstance(rangePoints: List<CmrRangePoint>) = EditPointsRangeBottomSheetFragment().apply {
            arguments = bundleOf(RANGE_POINTS to ArrayList(rangePoints))
        }
    }
}
