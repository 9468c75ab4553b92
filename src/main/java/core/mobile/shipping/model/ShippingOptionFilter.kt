/*
 * Maps each shipping option to the string value that filtering by that option uses.
 */
package core.mobile.shipping.model

enum class ShippingOptionFilter(val filterOption: String) {
    DISPATCH_ASAP(""),
    DISPATCH_SAME_DAY("homeDelivery"),
    CLICK_AND_COLLECT("storePickUp")
}
