/*
 * The possible order states: active, delivered, or purchased with an alert.
 */
package core.mobile.order.viewstate

enum class StatusOfOrder {
    ACTIVE,
    DELIVERED,
    PURCHASE_WITH_ALERT;
}
