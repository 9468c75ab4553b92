package com.welderel.checkout.payment.ui.cmr

import androidx.navigation.fragment.findNavController
import com.welderel.checkout.R
import com.welderel.checkout.payment.models.PaymentSelectedData
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.PaymentsViewState

/**
 * Error action for the CMR card list.
 *
 * When the error body is not empty, the payment intent data and the selected CMR details are cleared, then:
 * - In CMR Puntos split mode: the CMR Puntos state is reset and the payment landing screen is opened
 * - Otherwise: navigation goes back through the fragment's navigation controller
 */
internal class CmrCardListErrorAction(
    private val viewState: ResponseState<PaymentsViewState>,
    private val fragment: CmrCardListFragment
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws if the state is not ResponseState.Error. An empty error body leaves the
        // view model and navigation untouched.
        if ((viewState as ResponseState.Error).errorBody.isNotEmpty()) {
            fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
            fragment.paymentViewModel.selectedCMRDetail = PaymentSelectedData()
            fragment.paymentViewModel.viewDataHolder = PaymentSelectedData()

            // A null value counts as not split mode, so navigation falls through to the else
            // branch.
            if (fragment.paymentViewModel.isCmrPuntosSplitMode.value == true) {
                // All three flags and the Puntos state are reset together before leaving this
                // screen.
                fragment.paymentViewModel.isCmrPuntosSplitMode.value = false
                fragment.paymentViewModel.isCMRPuntosSwitchEnabled.value = false
                fragment.paymentViewModel.isFromPuntosSplitScreen.value = false
                fragment.paymentViewModel.cmrPuntosViewState = CMRPuntosViewState()
                fragment.findNavController().navigate(R.id.action_cmr_card_list_fragment_to_paymentLandingFragment)
            } else {
                fragment.navController.navigateUp()
            }
        }
    }
}
