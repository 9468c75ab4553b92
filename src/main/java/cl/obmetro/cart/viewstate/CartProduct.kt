package cl.obmetro.cart.viewstate

/** A product of the cart as the cart screens show it. */
class CartProduct {

    /** How many of the product are in the cart, and in which unit. */
    data class Quantity(val quantityNumber: Int, val quantityUnit: String) {
        companion object {
            val EMPTY = Quantity(0, "")
        }
    }
}
