/*
 * Holds display text for a product whose promotion has expired, and every field has a default, so
 * it can be built without arguments.
 */
package com.welderel.checkout.cart.model

/**
 * Prices are preformatted labelled strings, not numbers, and need parsing before any arithmetic.
 */
data class PromotionExpiredItem (
    val productImage : String = "https://s3-alpha-sig.figma.com/img/fd7b/9581/0cf3f32840124fe16eafb95b154b4278?Expires=1587945600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
    val productBrand : String = "MARCA",
    val productDescription : String = "Ejemplo descripción larga producto",
    val offerPrice : String = "35.990 (Oferta)",
    val normalPrice : String = "59.990 (Precio normal) "
)
