/*
 * Builds the order-confirmation screen from the confirmation data as a list of component view
 * states, returned with analytics from the injected analytics converter. Order detail and delivery
 * status rows come first. When sub-orders exist, these follow: an order-detail-info row, a totals
 * row (left out for pay-at-agency), a combined totals-and-payment block, and a standalone
 * payment-details row. Amounts come from the order's typed totals, formatted for the user's
 * country and given a currency symbol. getPaymentData turns the primary payment into enums, while
 * getPreferredOptionList keeps each payment's fields as raw strings.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationAndesTotalAndPaymentDetailsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationOrderDetailViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationPaymentDetailsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationTotalViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderDeliveryStatusViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderDetailInfoViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationAnalyticsViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationData
import cl.obmetro.checkout.andes.payment.viewstate.CardProviderType
import cl.obmetro.checkout.andes.payment.viewstate.Order
import cl.obmetro.checkout.andes.payment.viewstate.PaymentData
import cl.obmetro.checkout.andes.payment.viewstate.PaymentList
import cl.obmetro.checkout.andes.payment.viewstate.PaymentSubOrder
import cl.obmetro.checkout.andes.payment.viewstate.PaymentTotal
import cl.obmetro.checkout.andes.payment.viewstate.PreferredOptionsViewState
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.orEmpty
import cl.obmetro.common.getList

import io.reactivex.functions.Function

private const val ORDER_TOTAL = "ORDER_TOTAL"
private const val ITEM_TOTAL = "ITEM_TOTAL"
private const val SHIPPING_TOTAL = "SHIPPING_TOTAL"
private const val DISCOUNT_TOTAL = "DISCOUNT_TOTAL"
private const val ORDER_SUBTOTAL = "ORDER_SUBTOTAL"
private const val COUPON_DISCOUNT = "COUPON_DISCOUNT"
private const val SHIPPING_DISCOUNT = "SHIPPING_DISCOUNT"
private const val CART_DISCOUNT = "CART_DISCOUNT"

class AndesPaymentsOrderViewStateConverter(private val currencyNumberFormatter: NumberFormatter,
                                           private val userProfileHelper: UserProfileHelper,
                                           private val analyticsConverter: AndesPaymentsOrderConfirmationAnalyticsViewStateConverter) : Function<AndesPaymentsOrderConfirmationData, ResponseState<AndesOrderConfirmationViewState>> {

    /**
     * Analytics are computed from the whole input before any mapping, whether or not sub-orders
     * exist.
     */
    override fun apply(apiOrderConfirmationResponse: AndesPaymentsOrderConfirmationData): ResponseState<AndesOrderConfirmationViewState> {
        val orderConfirmationItemsList = arrayListOf<AndesOrderConfirmationComponentViewState>()
        val analyticsViewState = analyticsConverter.apply(apiOrderConfirmationResponse)

        val order = apiOrderConfirmationResponse.order
        val subOrders = order?.subOrders.getList()

        // These two rows are added in every case. With a null order they hold empty strings.
        val orderDetailViewState = getOrderInfoViewState(order)
        val orderStatusViewState = getOrderStatusViewState(subOrders, order)

        orderConfirmationItemsList.add(orderDetailViewState)
        orderConfirmationItemsList.add(orderStatusViewState)

        // Without sub-orders the result has only the two rows above.
        if (subOrders.isNotEmpty()) {
            // The totals state is built once and used twice, as its own row and inside the
            // combined block.
            val orderTotalViewState = getOrderTotalViewState(order?.totals.getList(), order?.payments.getList())

            var preferredOptions: List<PreferredOptionsViewState> = emptyList()
            var orderNumber = ""
            // The order number and preferred options are filled only when the payments list is
            // present; otherwise they stay "" and empty.
            if (order?.payments != null) {
                orderNumber = order.orderNumber ?: ""
                preferredOptions = getPreferredOptionList(subOrders, order.payments)
            }

            val orderConfirmationPaymentSuccessViewState = AndesOrderConfirmationAndesTotalAndPaymentDetailsViewState(orderTotalViewState,
                    AndesOrderConfirmationPaymentDetailsViewState(orderNumber,
                            getPaymentData(subOrders, order?.payment),
                            preferredOptions))

            val orderDetailInfoViewState = getOrderDetailInfoViewState(subOrders)

            orderConfirmationItemsList.add(orderDetailInfoViewState)

            // Totals are not listed separately when paying at an agency
            if (apiOrderConfirmationResponse.order?.payment?.name != PaymentOptionType.PAY_AT_AGENCY.toString()) {
                orderConfirmationItemsList.add(orderTotalViewState)
            }

            orderConfirmationItemsList.add(orderConfirmationPaymentSuccessViewState)

            // A second details state with the same values is appended as its own row after the
            // combined block.
            orderConfirmationItemsList.add(AndesOrderConfirmationPaymentDetailsViewState(orderNumber,
                    getPaymentData(subOrders, order?.payment),
                    preferredOptions))
        }
        return ResponseState.Success(AndesOrderConfirmationViewState(orderConfirmationItemsList, analyticsViewState))
    }

    private fun getOrderDetailInfoViewState(subOrders: List<PaymentSubOrder>): AndesOrderDetailInfoViewState {
        return AndesOrderDetailInfoViewState(subOrders)
    }

    /**
     * Every missing field becomes an empty string. lastName takes lastName1, and orderDisplayDate
     * is always empty.
     */
    private fun getOrderInfoViewState(orderConfirmationInfo: Order?): AndesOrderConfirmationOrderDetailViewState {
        val customer = orderConfirmationInfo?.customer

        return AndesOrderConfirmationOrderDetailViewState(
                orderNumber = orderConfirmationInfo?.orderNumber ?: "",
                orderId = orderConfirmationInfo?.id ?: "",
                orderDate = orderConfirmationInfo?.createdAt ?: "",
                firstName = customer?.name?.firstName ?: "",
                lastName = customer?.name?.lastName1 ?: "",
                email = customer?.email ?: "",
                phone = customer?.phone ?: "",
                country = customer?.document?.country ?: "",
                invoiceType = orderConfirmationInfo?.invoiceType ?: "",
                orderDisplayDate = "")
    }

    /**
     * The status row carries an empty list and only the invoice type.
     */
    private fun getOrderStatusViewState(orders: List<PaymentSubOrder>, orderInfo: Order?): AndesOrderDeliveryStatusViewState {
        return AndesOrderDeliveryStatusViewState(emptyList(),
                invoiceType = orderInfo?.invoiceType ?: "")
    }


    /**
     * Each total is looked up by its type string, taking the first match. A missing type gives an
     * empty label, and every present one is formatted with the country code and a currency symbol.
     */
    private fun getOrderTotalViewState(list: List<PaymentTotal?>, payments: List<PaymentList?>): AndesOrderConfirmationTotalViewState {
        var orderDiscountViewState: Pair<String, String> = Pair("", "")
        val itemTotalOrder = list.firstOrNull { it?.type == "ITEM_TOTAL" }
        val deliveryShippingCharges = list.firstOrNull { it?.type == "SHIPPING_TOTAL" }
        val orderDiscount = list.firstOrNull { it?.type == "DISCOUNT_TOTAL" }
        val subTotals = list.firstOrNull { it?.type == "ORDER_SUBTOTAL" }
        val orderTotal = list.firstOrNull { it?.type == "ORDER_TOTAL" }
        val cartDiscountViewState = list.firstOrNull { it?.type == "CART_DISCOUNT" }
        val shippingDiscountViewState = list.firstOrNull { it?.type == "SHIPPING_DISCOUNT" }
        val couponDiscountViewState = list.firstOrNull { it?.type == "COUPON_DISCOUNT" }

        val orderTotalLabel = if (orderTotal != null) {

            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    orderTotal.total?.centAmount.orEmpty(),
                    orderTotal.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        val itemTotalSubOrder: String = if (itemTotalOrder != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    itemTotalOrder.total?.centAmount.orEmpty(),
                    itemTotalOrder.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        val deliveryShippingChargesLabel = if (deliveryShippingCharges != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    deliveryShippingCharges.total?.centAmount.orEmpty(),
                    deliveryShippingCharges.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        var orderDiscountLabel = if (orderDiscount != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    orderDiscount.total?.centAmount.orEmpty(),
                    orderDiscount.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        // When ORDER_SUBTOTAL exists, its amount replaces the DISCOUNT_TOTAL label. The discount
        // label survives only if there is no subtotal; e.g. with both present, totalDiscount shows
        // the subtotal.
        orderDiscountLabel = if (subTotals != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    subTotals.total?.centAmount.orEmpty(),
                    subTotals.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else orderDiscountLabel


        val cartDiscountViewStateLabel = if (cartDiscountViewState != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    cartDiscountViewState.total?.centAmount.orEmpty(),
                    cartDiscountViewState.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        val shippingDiscountViewStateLabel = if (shippingDiscountViewState != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    shippingDiscountViewState.total?.centAmount.orEmpty(),
                    shippingDiscountViewState.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        val couponDiscountViewStateLabel = if (couponDiscountViewState != null) {
            val price = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                    couponDiscountViewState.total?.centAmount.orEmpty(),
                    couponDiscountViewState.total?.fraction.orEmpty())

            currencyNumberFormatter.attachCurrencySymbol("$price")
        } else ""

        // With split payments, the name and amount of the last payment are shown
        if (payments.size.orEmpty() > 1) {
            // Each iteration overwrites the pair, so only the last payment's name and amount
            // remain. With one payment or none the pair stays as two empty strings.
            payments.forEach {
                val centAmount = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(),
                        it?.price?.centAmount.orEmpty(),
                        it?.price?.fraction.orEmpty())

                val formatedPrice = currencyNumberFormatter.attachCurrencySymbol("$centAmount")
                orderDiscountViewState = Pair(it?.name ?: "", formatedPrice)
            }

        }

        // paymentGift is always empty.
        return AndesOrderConfirmationTotalViewState(totalItemCost = itemTotalSubOrder,
                totalShippingCost = deliveryShippingChargesLabel,
                totalDiscount = orderDiscountLabel,
                primaryPaymentMethodAndAmount = orderDiscountViewState,
                paymentGift = "",
                total = orderTotalLabel,
                cartDiscountValue = cartDiscountViewStateLabel,
                shippingDiscountCost = shippingDiscountViewStateLabel,
                couponDiscount = couponDiscountViewStateLabel)
    }


    /**
     * Maps the primary payment. deliveryMethod comes from the first sub-order only, and an
     * unrecognised or missing name becomes TYPE_NOT_KNOWN.
     */
    private fun getPaymentData(subOrders: List<PaymentSubOrder>, payment: PaymentList?): PaymentData {
        return PaymentData(deliveryMethod = subOrders.firstOrNull()?.deliveryMethod ?: "",
                paymentName = PaymentOptionType.getPaymentType(payment?.name ?: ""),
                cardNumber = payment?.maskedCardNumber ?: "",
                barcode = payment?.barCode ?: "",
                psp = payment?.psp ?: "",
                cmrPoints = payment?.cmrPoints.orEmpty(),
                provider = CardProviderType.getCardProviderType(payment?.provider
                        ?: ""),
                installments = payment?.installments ?: "",
                paymentMode = CardProviderType.getCardProviderType(payment?.paymentMode ?: ""),
                cardId = payment?.cardId ?: "",
                type = CardProviderType.getCardProviderType(payment?.type ?: ""),
                tokenId = payment?.tokenId ?: "")
    }

    /**
     * Produces one entry per payment, including null entries, which give all-empty fields. Each
     * entry uses the first sub-order's delivery method and keeps the raw strings instead of enums.
     */
    private fun getPreferredOptionList(subOrders: List<PaymentSubOrder>, orderConfirmationPaymentInfo: List<PaymentList?>?): List<PreferredOptionsViewState> {
        val preferredOptionViewStateList: MutableList<PreferredOptionsViewState> = mutableListOf()
        orderConfirmationPaymentInfo?.forEach {
            preferredOptionViewStateList.add(PreferredOptionsViewState(deliveryMethod = subOrders.firstOrNull()?.deliveryMethod
                    ?: "",
                    paymentName = it?.name ?: "",
                    cardNumber = it?.maskedCardNumber ?: "",
                    barcode = it?.barCode ?: "",
                    psp = it?.psp ?: "",
                    cmrPoints = it?.cmrPoints.orEmpty(),
                    provider = it?.provider ?: "",
                    installments = it?.installments ?: "",
                    paymentMode = it?.paymentMode ?: "",
                    cardId = it?.cardId ?: "",
                    type = it?.type ?: ""))
        }
        return preferredOptionViewStateList
    }
}
