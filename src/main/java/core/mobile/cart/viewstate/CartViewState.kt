package core.mobile.cart.viewstate

/** A cart as a screen shows it. */
interface CartViewState
