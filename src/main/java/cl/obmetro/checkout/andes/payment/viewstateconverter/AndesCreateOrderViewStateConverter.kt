package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationData
import cl.obmetro.checkout.andes.payment.viewstate.Order
import cl.obmetro.checkout.andes.payment.viewstate.PaymentCustomer
import cl.obmetro.checkout.andes.payment.viewstate.PaymentTotal
import cl.obmetro.checkout.payment.api.response.AndesApiCreateOrderResponse
import io.reactivex.functions.Function

/**
 * Maps a create-order API response into the checkout view state. It holds no fields, so one
 * instance can serve any number of responses.
 */
class AndesCreateOrderViewStateConverter :
    Function<AndesApiCreateOrderResponse, ResponseState<out AndesCreateOrderViewState>> {

    /**
     * Every field is read through safe calls. A null at any level of the response leaves the
     * mapped field null instead of throwing, and the nested wrappers (customer, document, name,
     * total) are still built with all-null contents.
     */
    override fun apply(response: AndesApiCreateOrderResponse): ResponseState<AndesCreateOrderViewState> {
        // The result is always Success, even when response.data is null. In that case the three
        // top-level identifiers become empty strings and the order's fields are null. The fourth
        // positional argument is always an empty string. Callers cannot tell an absent body from a
        // real one by the state type alone.
        return ResponseState.Success(
            AndesCreateOrderViewState(
                orderNumber = response.data?.orderNumber ?: "",
                faOrderNumber = response.data?.faOrderNumber ?: "",
                cartId = response.data?.cartId ?: "",
                "",
                data = AndesPaymentsOrderConfirmationData(
                    order = Order(
                        actions = paymentAction(response.data?.order?.actions),
                        createdAt = response.data?.order?.createdAt,
                        customer = PaymentCustomer(
                            ciamId = response.data?.order?.customer?.ciamId,
                            document = PaymentCustomer.PaymentDocument(
                                category = response.data?.order?.customer?.document?.category,
                                country = response.data?.order?.customer?.document?.country,
                                id = response.data?.order?.customer?.document?.id,
                                type = response.data?.order?.customer?.document?.type
                            ),
                            email = response.data?.order?.customer?.email,
                            id = response.data?.order?.customer?.id,
                            name = PaymentCustomer.PaymentName(
                                firstName = response.data?.order?.customer?.name?.firstName,
                                lastName1 = response.data?.order?.customer?.name?.lastName1
                            ),
                            phone = response.data?.order?.customer?.phone
                        ),
                        documents = response.data?.order?.documents,
                        id = response.data?.order?.id,
                        invoiceType = response.data?.order?.invoiceType,
                        invoices = response.data?.order?.invoices,
                        isHistorical = response.data?.order?.isHistorical,
                        isPaymentChaged = response.data?.order?.isPaymentChaged,
                        localNumber = response.data?.order?.localNumber,
                        orderNumber = response.data?.order?.orderNumber,
                        origin = response.data?.order?.origin,
                        payment = getPaymentsData(response.data?.order?.payment),
                        payments = getPaymentsData(response.data?.order?.payments),
                        returnOrders = response.data?.order?.returnOrders,
                        shareUrl = response.data?.order?.shareUrl,
                        site = response.data?.order?.site,
                        siteId = response.data?.order?.siteId,
                        subOrders = getSubOrder(response.data?.order?.subOrders),
                        total = PaymentTotal(
                            description = response.data?.order?.total?.description,
                            total = PaymentTotal.PaymentTotal_2(
                                centAmount = response.data?.order?.total?.total?.centAmount,
                                currency = response.data?.order?.total?.total?.currency,
                                fraction = response.data?.order?.total?.total?.fraction
                            ),
                            type = response.data?.order?.total?.type
                        ),
                        totals = getTotals(response.data?.order?.totals)
                    )
                )
            )
        )
    }
}
