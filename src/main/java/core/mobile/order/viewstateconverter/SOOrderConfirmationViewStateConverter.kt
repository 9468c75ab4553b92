/*
 * Builds the order confirmation screen as three sections in a fixed order: basic customer info,
 * the tracking state from the injected converter, and a price section. It always returns Success
 * and never returns a failure state.
 */
package core.mobile.order.viewstateconverter

import core.mobile.common.getValue
import core.mobile.order.model.ApiOrderConfirmation
import core.mobile.common.ResponseState
import core.mobile.order.viewstate.OrderViewState
import core.mobile.order.viewstate.SOOrderConfirmBasicInfoViewState
import core.mobile.order.viewstate.SOOrderConfirmPriceViewState
import core.mobile.order.viewstate.SOOrderConfirmationViewState
import io.reactivex.functions.Function

class SOOrderConfirmationViewStateConverter(
    private val trackingViewStateConverter: SOOrderConfirmTrackingViewStateConverter
) : Function<ApiOrderConfirmation, ResponseState<OrderViewState>> {
    override fun apply(apiOrderConfirmation: ApiOrderConfirmation): ResponseState<OrderViewState> {
        // Each field is trimmed so that stray whitespace around the name, order number or email
        // does not reach the screen.
        val basicInfo =
            SOOrderConfirmBasicInfoViewState(
                userName = apiOrderConfirmation.data?.order?.userName?.firstName.getValue().trim(),
                orderId = apiOrderConfirmation.data?.order?.orderNumber.getValue().trim(),
                userEmail = apiOrderConfirmation.data?.order?.email?.emailId.getValue().trim()
            )

        // This reuses the same response to derive the invoice type and the product type from the
        // delivery orders.
        val trackingViewState = trackingViewStateConverter.apply(apiOrderConfirmation)

        // Placeholder price state.
        val priceWithBox = SOOrderConfirmPriceViewState("$000.000", false)

        // The list order sets the order in which the sections are shown.
        val orderViewState =
            SOOrderConfirmationViewState(
                listOf(
                    basicInfo,
                    trackingViewState,
                    priceWithBox
                )
            )
        return ResponseState.Success(orderViewState)
    }
}
