/*
 * An add-on linked to a parent line by parentLineId, with quantity and unit price kept as strings.
 */
package core.mobile.shipping.model

data class AdditionalProduct(
    val additionalProductType: AdditionalProductType,
    val additionalProductTypeImgUrl: String,
    val additionalProductQty: String,
    val additionalProductUnitPrice: String,
    val parentLineId : String,
)
