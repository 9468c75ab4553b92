/*
 * Turns one cart into the checkout analytics values: a product string built from the cart lines,
 * the total and the shipping cost taken from the cart's totals, and a Firebase checkout event.
 * Both amount lookups and each product price go through NumberFormatter.formatAnalyticsPrice.
 */
package cl.obmetro.cart.viewstateconverter

import android.os.Bundle
import cl.obmetro.analytics.CheckoutFirebaseEventListModal
import cl.obmetro.analytics.FirebaseAnalyticsTags
import cl.obmetro.cart.api.Cart
import cl.obmetro.cart.api.TotalPrice
import cl.obmetro.cart.viewstate.AndesCheckoutProductAnalyticsDataViewState
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.getDouble

/** Maps an Andes cart to the values the checkout's analytics events send. */
class AndesCartAnalyticsDataConverter(private val numberFormatter: NumberFormatter) {

    fun apply(cart: Cart): AndesCheckoutProductAnalyticsDataViewState {
        // The formatted "TOTAL" amount, used both as totalAmount and as the Firebase event's
        // value.
        val total = amount(cart.totals, "TOTAL")
        // One entry per cart line, using its first price. For example, variant "123" with quantity
        // 2 gives ";123;2;" followed by that formatted price, and entries are joined by ",".
        val products = cart.cartLines.orEmpty().joinToString(",") { line ->
            val price = line.prices?.firstOrNull()?.price
            ";${line.variantId.orEmpty()};${line.quantity?.quantityNumber.orEmpty()};" +
                numberFormatter.formatAnalyticsPrice(price?.centAmount.getDouble(), price?.fraction.getDouble())
        }
        // One Bundle per cart line, in the same order as the product string.
        val items = cart.cartLines.orEmpty().mapTo(arrayListOf()) { line ->
            Bundle().apply {
                putString("item_id", line.variantId.orEmpty())
                putString("item_name", line.name.orEmpty())
                putString("item_brand", line.brandName.orEmpty())
                putString("quantity", line.quantity?.quantityNumber.orEmpty())
            }
        }
        // The coupon id fills both coupon and couponCode; without a coupon both are "".
        val coupon = cart.coupon?.couponId.orEmpty()
        return AndesCheckoutProductAnalyticsDataViewState(
            productString = products,
            totalAmount = total,
            shippingCost = amount(cart.totals, "DELIVERY_TOTAL"),
            firebaseEventListModal = CheckoutFirebaseEventListModal(
                eventName = FirebaseAnalyticsTags.CHECKOUT_TAG.tagName,
                value = total,
                currency = numberFormatter.getCurrencySymbol(),
                coupon = coupon,
                couponCode = coupon,
                items = items
            )
        )
    }

    /**
     * Picks the first total whose type matches exactly; a null list or no match gives "".
     */
    private fun amount(totals: List<TotalPrice>?, type: String): String =
        totals?.firstOrNull { it.type == type }?.total?.let {
            numberFormatter.formatAnalyticsPrice(it.centAmount.getDouble(), it.fraction.getDouble())
        }.orEmpty()
}
