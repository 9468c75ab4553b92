/*
 * Declares an empty marker type for items of the shipping option list.
 */
package core.mobile.shipping.viewstate

interface ShippingOptionConsumerViewState
