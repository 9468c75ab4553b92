package cl.obmetro.analytics

/** One product of an e-commerce event sent to Firebase Analytics. */
data class FirebaseAnalyticsProductItem(
    val productId: String,
    val productName: String,
    val productCategory: String,
    val productBrand: String,
    val productPrice: String,
    val productQty: Int,
    val productVariant: String
)
