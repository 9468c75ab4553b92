/*
 * Holds one cart line's product as immutable values, with quantity and unit price kept as strings
 * beside bundle and add-on details. EMPTY supplies a blank instance for places that need a
 * placeholder.
 */
package core.mobile.shipping.model

data class ShippingCartItemProduct(
    val cartLineId: String,
    val productId: String,
    val variantId: String,
    val productType: ProductType,
    val imageUrl: String,
    val displayName: String,
    val brandName: String,
    val quantity: String,
    val unitPrice: String,
    val qtyUnit: String,
    val isAdditionalProductTypePresent: Boolean,
    val additionalProductList: List<AdditionalProduct>,
    val isBundled: Boolean,
    val isPartOfBundle: Boolean,
    val bundleInfo: BundleInfoVS,
    val itemOrder: Int = 0
) {
    companion object {
        /**
         * Because this is a data class, equality compares every field, so any item with these
         * blank values, REGULAR type and itemOrder 0 equals EMPTY.
         */
        val EMPTY = ShippingCartItemProduct(
            cartLineId = "", productId = "", variantId = "", productType = ProductType.REGULAR,
            imageUrl = "", displayName = "", brandName = "", quantity = "", unitPrice = "",
            qtyUnit = "", isAdditionalProductTypePresent = false, additionalProductList = listOf(),
            isBundled = false, isPartOfBundle = false, bundleInfo = BundleInfoVS.EMPTY
        )
    }
}
