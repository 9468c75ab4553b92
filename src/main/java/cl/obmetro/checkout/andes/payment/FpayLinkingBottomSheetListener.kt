package cl.obmetro.checkout.andes.payment

import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment
import cl.obmetro.common.AppBottomSheetDialogFragment

/**
 * Only cancelling the sheet reaches the activity, carrying the caller type; dismiss clicks and
 * plain dismissals are deliberately ignored.
 */
class FpayLinkingBottomSheetListener(
    private val activity: AndesECommercePaymentActivity,
    private val callerType: AndesPaymentFpayLinkingWebFragment.CallerType
) : AppBottomSheetDialogFragment.BottomSheetClickListener {

    override fun onBottomSheetCanceled() {
        activity.onCancelVinculationBottomSheet(callerType)
    }

    override fun onDismissClicked() {
        /*  - No custom implementation needed for the dismissing action here. */
    }

    override fun onBottomSheetDismissed() {
        /*  - No custom implementation needed for the dismissing action here. */
    }
}
