package core.mobile.cart.viewstate

/** A cart as an endpoint of the cart family answers it (with a coupon, after a change of lines, ...). */
interface CartViewState
