package cl.obmetro.cart.viewstate

/**
 * The cart page's price summary, handed back by the sticky total's continue button on that page.
 * The payment page shows its own price state in the sticky and never receives this one.
 */
class CartPricesInfoViewState
