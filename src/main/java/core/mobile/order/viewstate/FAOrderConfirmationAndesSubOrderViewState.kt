package core.mobile.order.viewstate

/**
 * A sub-order (one delivery) of the created order: its seller ("" for the shop itself), the
 * reservation (delivery) number, what it delivers and when.
 */
data class FAOrderConfirmationAndesSubOrderViewState(
    val sellerName: String,
    val reservationNumber: String,
    val subOrderViewState: FAOrderConfirmationSubOrderViewState,
    val deliveryTimeViewState: FAOrderConfirmationDeliveryTimeViewState
) : FAOrderConfirmationComponentViewState

/** A sub-order's products and number; [isAndes] for the Andes checkout's orders. */
data class FAOrderConfirmationSubOrderViewState(
    val subOrderNumber: String,
    val products: List<FAOrderConfirmationProductViewState>,
    val isAndes: Boolean = false
)

/** A product of a sub-order: its name, how many and the line's price. */
data class FAOrderConfirmationProductViewState(val name: String, val quantity: Int, val price: String)

/** When and how a sub-order is delivered. */
data class FAOrderConfirmationDeliveryTimeViewState(val deliveryDate: String, val deliveryMethod: String)
