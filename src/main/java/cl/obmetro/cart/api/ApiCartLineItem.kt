package cl.obmetro.cart.api

/** One line of a cart: the product, its quantity and its prices. */
data class ApiCartLineItem(
    val cartLineId: String? = null,
    val variantId: String? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val brandName: String? = null,
    val quantity: Quantity? = null,
    val prices: List<LinePrice>? = null
) {

    data class Quantity(val quantityNumber: String? = null, val quantityUnit: String? = null)

    /** A price of the line by its [type] (e.g. "INTERNET", "NORMAL", "CMR"). */
    data class LinePrice(val type: String? = null, val price: TotalPrice.Total? = null)
}
