/*
 * A marker interface with no members for reserve-delivery-group view states.
 */
package core.mobile.shipping.viewstate

interface ReserveDeliveryGroupViewState
