/*
 * A fixed set of three out-of-stock scenario constants.
 */
package core.mobile.shipping.viewstate

enum class OutOfStockScenario {
    CART_TO_SHIPPING,
    COMUNA_CHANGE,
    CREATE_RESERVATION
}
