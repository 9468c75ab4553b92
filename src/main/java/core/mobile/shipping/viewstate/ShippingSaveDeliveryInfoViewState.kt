/*
 * Declares an empty marker interface; implementing types need supply no members.
 */
package core.mobile.shipping.viewstate

interface ShippingSaveDeliveryInfoViewState
