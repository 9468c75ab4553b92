/*
 * Converts order-confirmation data into the analytics view state, which carries comma-joined
 * product, SKU and price strings, revenue and shipping figures, payment and delivery labels, and a
 * Firebase event model. apply reads the order once and hands its sub-orders and totals to small
 * helpers. The totals helpers each pick the first total of one type and format it through
 * NumberFormatter. The order-line helpers walk every line of every sub-order in sequence. The
 * helpers share no state, so their call order does not matter, and a null order yields the EMPTY
 * state.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.analytics.FirebaseAnalyticsHelper
import cl.obmetro.analytics.FirebaseAnalyticsProductItem
import cl.obmetro.analytics.FirebaseAnalyticsTags
import cl.obmetro.analytics.OrderConfirmationFirebaseEventListModal
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.getInt
import cl.obmetro.common.getText
import cl.obmetro.rx.Converter
import cl.obmetro.common.getDouble

/**
 * Keys matched against each total's type; the first entry with a matching type supplies that
 * figure.
 */
private const val ORDER_TOTAL = "ORDER_TOTAL"
private const val SHIPPING_TOTAL = "SHIPPING_TOTAL"
private const val ITEM_TOTAL = "ITEM_TOTAL"
/**
 * Analytics labels returned by getPaymentMethod, one per payment option name.
 */
private const val CMR_METHOD = "CMR"
private const val DEBITO_WELDEREL = "Debito Welderel"
private const val CREDITO = "Credito"
private const val DEBITO = "Debito"
private const val FPAY = "Fpay"
private const val EFECTIVO = "Efectivo"
/**
 * Delivery method code treated as store pickup; any other code, including null, counts as
 * delivery.
 */
private const val STORE_PICKUP = "CC"

class AndesPaymentsOrderConfirmationAnalyticsViewStateConverter(
    private val numberFormatter: NumberFormatter,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : Converter<AndesPaymentsOrderConfirmationData, AndesOrderConfirmationAnalyticsDataViewState> {

    /**
     * Every field comes from the same order; revenue prefers the item total and falls back to the
     * order total, so an order without an ITEM_TOTAL entry reports its ORDER_TOTAL as revenue.
     */
    override fun apply(response: AndesPaymentsOrderConfirmationData): AndesOrderConfirmationAnalyticsDataViewState {
        val order = response.order
        if (order != null) {
            val productsString = getProductsString(order.subOrders)

            val purchaseRevenueObmetro = getPurchaseRevenue(order.totals)
            val orderRevenueObmetro = getOrderTotal(order.totals)

            val mediaMonksData = getMediaMonksData(
                order.subOrders,
                order.totals,
                order.payment?.name.getText(),
                order.orderNumber.getText()
            )

            val skusBmgData = getPurchasedSkus(order.subOrders)
            val priceBmgData = getProductPrices(order.subOrders)

            // The payment name goes through getPaymentMethod here and again in the event model, so
            // both carry the same label; valueOfPurchase is fixed at one.
            return AndesOrderConfirmationAnalyticsDataViewState(
                productString = productsString,
                purchaseId = order.orderNumber.getText(),
                purchaseRevenue = if (purchaseRevenueObmetro.isNotEmpty()) purchaseRevenueObmetro else orderRevenueObmetro,
                valueOfPurchase = "1",
                paymentMethod = getPaymentMethod(order.payment?.name.getText()),
                orderTotal = orderRevenueObmetro,
                shippingCost = getShippingCost(order.totals),
                purchasedSkus = skusBmgData,
                productprices = priceBmgData,
                firebaseEventListModal = mediaMonksData
            )
        }

        // Reached only when the order is null.
        return AndesOrderConfirmationAnalyticsDataViewState.EMPTY
    }

    /**
     * Builds the Firebase event model with one product item per order line, in sub-order order,
     * plus shipping, revenue and the labels; the delivery label goes into paymentMethod and the
     * payment label into paymentType.
     */
    private fun getMediaMonksData(subOrders: List<PaymentSubOrder>?, totals: List<PaymentTotal?>?, paymentName: String, transactionId: String): OrderConfirmationFirebaseEventListModal {
        val productList = ArrayList<FirebaseAnalyticsProductItem>()

        // An exception while building items ends the loop silently; items added before it are
        // still sent, and the model is still returned.
        try {
            subOrders?.forEachIndexed { _, subOrder ->
                subOrder.orderLines?.forEachIndexed { _, orderLine ->
                    val item = FirebaseAnalyticsProductItem(
                        productId = orderLine?.sku.getText(),
                        productName = orderLine?.displayName.getText(),
                        productCategory = orderLine?.merchantCategoryId.getText(),
                        productBrand = orderLine?.brandName.getText(),
                        productPrice = getPrice(orderLine?.price),
                        productQty = orderLine?.quantity.getInt(),
                        productVariant = ""
                    )
                    productList.add(item)
                }
            }
        } catch (e: Exception) { }

        // Shipping and revenue are empty strings when the matching total is missing.
        return OrderConfirmationFirebaseEventListModal(
            currencyCode = numberFormatter.getCurrencySymbol(),
            couponCode = "",
            shipping = getShippingCost(totals),
            coupon = "",
            transactionID = transactionId,
            revenue = getOrderTotal(totals),
            purchaseEvent = FirebaseAnalyticsTags.PAYMENT_TYPE.tagName,
            paymentMethod = getDeliveryMethod(subOrders),
            paymentType = getPaymentMethod(paymentName),
            itemScope = FirebaseAnalyticsTags.CHECKOUT_TAG.tagName,
            productData = firebaseAnalyticsHelper.getProductBundle(productList, false)
        )
    }

    // With several sub-orders, pickups and deliveries are counted and summarised in one label
    private fun getDeliveryMethod(subOrders: List<PaymentSubOrder>?): String {
        var deliveryMethodString = ""

        var pickupCounter = 0
        var deliveryCounter = 0

        // A single sub-order sets the label directly, while two or more only change the counters.
        // For example, one pickup and one delivery lead to the combined label below, and three
        // deliveries lead to the several-deliveries label.
        subOrders?.forEachIndexed { _, subOrder ->
            if (subOrders.size > 1) {
                if (subOrder.deliveryMethod == STORE_PICKUP) {
                    pickupCounter += 1
                } else {
                    deliveryCounter += 1
                }
            } else {
                if (subOrder.deliveryMethod == STORE_PICKUP) {
                    deliveryMethodString = "retiro"
                } else {
                    deliveryMethodString = "entrega"
                }
            }
        }
        // Because the checks run in this order, a mix wins over repeats; a null or empty list
        // leaves the empty string.
        if (pickupCounter > 0 && deliveryCounter > 0) {
            deliveryMethodString = "entrega y retiro"
        } else if (pickupCounter > 1) {
            deliveryMethodString = "más de un retiro"
        } else if (deliveryCounter > 1) {
            deliveryMethodString = "más de una entrega"
        }

        return deliveryMethodString
    }

    /**
     * Returns the formatted amount of the first ORDER_TOTAL entry, skipping null entries, or an
     * empty string when none matches.
     */
    private fun getOrderTotal(totals: List<PaymentTotal?>?): String {
        totals?.forEach { totalItem ->
            if (totalItem?.type == ORDER_TOTAL) {
                return numberFormatter.formatAnalyticsPrice(
                    totalItem.total?.centAmount.getDouble(),
                    totalItem.total?.fraction.getDouble()
                )
            }
        }
        return ""
    }

    /**
     * Compares against PaymentOptionType constant names; null or any unlisted name gives an empty
     * string.
     */
    private fun getPaymentMethod(payment: String?): String {
        return when (payment) {
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD.name -> DEBITO_WELDEREL
            PaymentOptionType.CMR_CREDIT_CARD.name -> CMR_METHOD
            PaymentOptionType.EXTERNAL_CREDIT_CARD.name -> CREDITO
            PaymentOptionType.EXTERNAL_DEBIT_CARD.name -> DEBITO
            PaymentOptionType.WALLET.name -> FPAY
            PaymentOptionType.PAY_AT_AGENCY.name -> EFECTIVO
            else -> ""
        }
    }

    /**
     * Unit price of one line, formatted without quantity, used for the event product items.
     */
    private fun getPrice(price: Price?): String {
        return numberFormatter.formatAnalyticsPrice(
            price?.centAmount.getDouble(),
            price?.fraction.getDouble()
        )
    }

    /**
     * Formats the unit price, parses the text back to a double and multiplies it by quantity; for
     * example, a formatted 1990 with quantity 2 gives 3980.0 before getText turns it into text.
     */
    private fun getPriceForAnalytics(price: Price?, quantity: Int = 1): String {
        return (
                numberFormatter.formatAnalyticsPrice(
                    price?.centAmount.getDouble(),
                    price?.fraction.getDouble()
                ).getDouble() * quantity
            ).getText()
    }

    /**
     * Quantity defaults to one here, so this comma-joins per-unit prices, one entry per order
     * line, in the same line order as getPurchasedSkus.
     */
    private fun getProductPrices(subOrders: List<PaymentSubOrder>?): String {
        var pricesString = ""
        var itemSeparator = ""

        try {
            subOrders?.forEachIndexed { subOrderIndex, subOrder ->
                subOrder.orderLines?.forEachIndexed { orderLineIndex, orderLinesItem ->
                    pricesString += itemSeparator + getPriceForAnalytics(
                        orderLinesItem?.price
                    )
                    // Set after the first appended entry, so every later entry is preceded by a
                    // comma.
                    itemSeparator = ","
                }
            }
        } catch (e: Exception) { }
        return pricesString
    }

    /**
     * Produces category;sku;quantity;line total for each order line, comma-joined, where line
     * total is unit price times quantity; an exception keeps whatever was built so far.
     */
    private fun getProductsString(subOrders: List<PaymentSubOrder>?): String {
        var productString: String = ""

        try {
            subOrders?.forEachIndexed { subOrderIndex, subOrder ->
                subOrder.orderLines?.forEachIndexed { orderLineIndex, orderLinesItem ->
                    productString += (
                        if (productString.isEmpty()) {
                            ""
                        } else {
                            ","
                        }
                        ) +
                        orderLinesItem?.merchantCategoryId.getText() +
                        ";" +
                        orderLinesItem?.sku.getText() +
                        ";" +
                        orderLinesItem?.quantity.getInt() +
                        ";" +
                        getPriceForAnalytics(
                            orderLinesItem?.price,
                            orderLinesItem?.quantity.getInt()
                        )
                }
            }
        } catch (e: Exception) { }
        return productString
    }

    /**
     * Same lookup as getOrderTotal, but for ITEM_TOTAL; an empty result triggers the order-total
     * fallback in apply.
     */
    private fun getPurchaseRevenue(totals: List<PaymentTotal?>?): String {
        totals?.forEach { totalItem ->
            if (totalItem?.type == ITEM_TOTAL) {
                return numberFormatter.formatAnalyticsPrice(
                    totalItem.total?.centAmount.getDouble(),
                    totalItem.total?.fraction.getDouble()
                )
            }
        }
        return ""
    }

    /**
     * Comma-joins the SKU of every line in sub-order order, one entry per line.
     */
    private fun getPurchasedSkus(subOrders: List<PaymentSubOrder>?): String {
        var skuString: String = ""
        var itemSeparator: String = ""

        try {
            subOrders?.forEachIndexed { subOrderIndex, subOrder ->
                subOrder.orderLines?.forEachIndexed { orderLineIndex, orderLine ->
                    skuString += itemSeparator + orderLine?.sku.getText()
                    itemSeparator = ","
                }
            }
        } catch (e: Exception) { }
        return skuString
    }

    /**
     * Same lookup for SHIPPING_TOTAL, used both in the view state and in the event model.
     */
    private fun getShippingCost(totals: List<PaymentTotal?>?): String {
        totals?.forEach { totalItem ->
            if (totalItem?.type == SHIPPING_TOTAL) {
                return numberFormatter.formatAnalyticsPrice(
                    totalItem.total?.centAmount.getDouble(),
                    totalItem.total?.fraction.getDouble()
                )
            }
        }
        return ""
    }
}
