/*
 * Declares the string codes that ShippedProductReceiver attaches to each receiver type.
 */
package core.mobile.shipping.viewstate.savedelivery

const val SELF = "SELF"
const val OTHER = "OTHER"
const val RECEPTION = "RECEPTION"
