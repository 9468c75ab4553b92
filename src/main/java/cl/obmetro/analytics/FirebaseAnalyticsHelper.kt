/*
 * Turns screen taps, the payment page's events and the order confirmation's purchase into Bundles
 * of string keys and logs each one through AnalyticsEventLog on the Firebase channel. The payment
 * page's view and add-payment events share one parameter builder, fed from a
 * CheckoutFirebaseEventListModal; the purchase is built from its own modal. getProductBundle makes
 * the per-product item bundles that callers put into a modal's items or productData list before
 * logging.
 */
package cl.obmetro.analytics

import android.os.Bundle
import cl.obmetro.stubs.AnalyticsEventLog

/** Builds and logs the app's Firebase Analytics events: screen interactions and the checkout's e-commerce events. */
class FirebaseAnalyticsHelper {

    /** Logs a tap on the element [label] of the screen part [layer]. */
    fun userInteractionEvent(layer: String, label: String) {
        val params = Bundle()
        params.putString(LAYER, layer)
        params.putString(LABEL, label)
        // Every tap is logged under the same event name; layer and label tell the taps apart.
        log(USER_INTERACTION, params)
    }

    /** Logs the payment page's view event, named by the modal. */
    fun logFromPaymentViewScreen(modal: CheckoutFirebaseEventListModal) {
        // The event name comes from the modal, so a modal whose eventName is left at its default
        // empty value is logged with an empty name.
        log(modal.eventName, checkoutParams(modal))
    }

    /** Logs that the user chose how to pay. */
    fun logFromAddPaymentScreen(modal: CheckoutFirebaseEventListModal) {
        // Same parameters as the view event, but with a fixed event name.
        log(ADD_PAYMENT_INFO, checkoutParams(modal))
    }

    /** Logs the purchase shown on the order confirmation, named by the modal. */
    fun logViewFromOrderConfirmationScreen(modal: OrderConfirmationFirebaseEventListModal) {
        val params = Bundle()
        params.putString(TRANSACTION_ID, modal.transactionID)
        params.putString(VALUE, modal.revenue)
        params.putString(CURRENCY, modal.currencyCode)
        params.putString(SHIPPING, modal.shipping)
        params.putString(COUPON, modal.couponCode)
        params.putString(PAYMENT_TYPE, modal.paymentType)
        params.putString(SHIPPING_TIER, modal.paymentMethod)
        params.putString(ITEM_LIST_NAME, modal.itemScope)
        // productData is expected to hold the item bundles built by getProductBundle.
        params.putParcelableArrayList(ITEMS, modal.productData)
        log(modal.purchaseEvent, params)
    }

    /** One item bundle per product; with [withIndex] each also carries its position in the list, from 1. */
    fun getProductBundle(products: List<FirebaseAnalyticsProductItem>, withIndex: Boolean): ArrayList<Bundle> =
        products.mapIndexedTo(ArrayList()) { position, product ->
            Bundle().apply {
                putString(ITEM_ID, product.productId)
                putString(ITEM_NAME, product.productName)
                putString(ITEM_CATEGORY, product.productCategory)
                putString(ITEM_BRAND, product.productBrand)
                putString(ITEM_VARIANT, product.productVariant)
                putString(PRICE, product.productPrice)
                putInt(QUANTITY, product.productQty)
                // Positions count from 1; for example, the third product in the list gets index 3.
                if (withIndex) putInt(INDEX, position + 1)
            }
        }

    /**
     * Shared by the view and add-payment events, so both carry the same keys.
     */
    private fun checkoutParams(modal: CheckoutFirebaseEventListModal) = Bundle().apply {
        putString(VALUE, modal.value)
        putString(CURRENCY, modal.currency)
        putString(SCREEN_TYPE, modal.screenTypeName)
        putString(PAYMENT_TYPE, modal.paymentType)
        putString(PAYMENT_METHOD, modal.paymentMethod)
        putString(COUPON, modal.couponCode)
        putParcelableArrayList(ITEMS, modal.items)
    }

    /**
     * Every event of this helper goes to the Firebase channel.
     */
    private fun log(event: String, params: Bundle) = AnalyticsEventLog.log(FIREBASE, event, params)

    companion object {
        const val FIREBASE = "firebase"
        const val USER_INTERACTION = "user_interaction"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val LAYER = "layer"
        const val LABEL = "label"
        const val VALUE = "value"
        const val CURRENCY = "currency"
        const val COUPON = "coupon"
        const val SHIPPING = "shipping"
        const val SHIPPING_TIER = "shipping_tier"
        const val TRANSACTION_ID = "transaction_id"
        const val PAYMENT_TYPE = "payment_type"
        const val PAYMENT_METHOD = "payment_method"
        const val SCREEN_TYPE = "screen_type"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEMS = "items"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_VARIANT = "item_variant"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val INDEX = "index"
    }
}
