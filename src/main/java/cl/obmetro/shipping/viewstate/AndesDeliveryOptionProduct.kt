package cl.obmetro.shipping.viewstate

import cl.obmetro.addtocart.andes.CartPrice
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState

/** A product of a delivery group as the checkout's purchase summary shows it. */
data class AndesDeliveryOptionProduct(
    val productId: String,
    val variantId: String,
    val imageUrl: String,
    val quantity: String,
    val productName: String,
    val brand: String,
    val cartPricesPerUnit: List<CartPrice>,
    val priceViewState: CatalystProductListingPriceViewState
)
