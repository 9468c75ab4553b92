/*
 * Lists who receives a shipment, each tied to a string code; parcels store the constant name, not
 * this code.
 */
package core.mobile.shipping.viewstate.savedelivery

enum class ShippedProductReceiver(val receiverTypeName: String) {
    RECEIVE_MY_SELF(SELF),
    RECEIVE_ANOTHER_PERSON(OTHER),
    RECEIVE_BY_DOOR(RECEPTION)
}
