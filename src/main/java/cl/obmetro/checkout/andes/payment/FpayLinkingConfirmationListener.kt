/*
 * On confirmation, dismisses the activity's bottom sheet dialog first, then opens the Fpay linking
 * web fragment with the stored URL and caller type.
 */
package cl.obmetro.checkout.andes.payment

import cl.obmetro.checkout.andes.payment.view.AndesConfirmationDialogView
import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment

class FpayLinkingConfirmationListener(
    private val activity: AndesECommercePaymentActivity,
    private val url: String,
    private val callerType: AndesPaymentFpayLinkingWebFragment.CallerType
) : AndesConfirmationDialogView.Listener {

    override fun onConfirm() {
        activity.run {
            appBottomSheetDialogFragment.dismiss()
            navigateToFpayLinkingWebFragment(url, callerType)
        }
    }
}
