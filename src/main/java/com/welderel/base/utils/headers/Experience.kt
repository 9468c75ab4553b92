package com.welderel.base.utils.headers

/** The checkout step a request comes from, sent to the backend in the "x-experience" header. */
enum class Experience(val header: String) {
    CART("cart"),
    SHIPPING("shipping"),
    PAYMENT("payment")
}
