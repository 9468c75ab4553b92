/*
 * A marker type with no members, held by SOShippingSaveDeliveryViewState as its viewStates.
 */
package core.mobile.shipping.viewstate

interface SaveDeliveryInfoViewState
