/*
 * Flattens delivery groups into the list of cart lines shown for shipping, plus a total item
 * quantity. apply visits every product of every group in order. It uses the private helpers to
 * turn nested optional fields into non-null display values, and it numbers each line by visit
 * order. It then keeps one line per bundle, keyed by bundle product and variant id, and appends
 * the lines without bundle info. A final sort by that number puts the merged list back into the
 * original sequence.
 */
package core.mobile.shipping.viewstate

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.getBoolean
import core.mobile.common.getInt
import core.mobile.common.orEmpty
import core.mobile.shipping.model.AdditionalProduct
import core.mobile.shipping.model.AdditionalProductType
import core.mobile.shipping.model.AdditionalService
import core.mobile.shipping.model.BundleInfoVS
import core.mobile.shipping.model.DeliveryGroup
import core.mobile.shipping.model.ProductType
import core.mobile.shipping.model.ShippingCartItemProduct
import core.mobile.shipping.model.ShippingCartItemsViewState
import io.reactivex.functions.Function

const val SERVICE = "Service"
const val WARRANTY = "Warranty"
const val REGULAR = "REGULAR"

/**
 * Fallback image for any product or service whose image URL is null or empty.
 */
private const val IMAGE_URL_DEFAULT = "https://images.store.example/is/image/default/placeholder"

class ShippingCartItemsViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : Function<List<DeliveryGroup>, ShippingCartItemsViewState> {

    override fun apply(deliveryGroups: List<DeliveryGroup>): ShippingCartItemsViewState {
        val products = mutableListOf<ShippingCartItemProduct>()
        // itemsQt sums unit quantities while productsCount counts lines; two lines with quantities
        // 3 and 2 give itemsQt 5 and productsCount 2.
        var itemsQt = 0
        var productsCount = 0
        deliveryGroups.forEach { deliveryGroup ->
            deliveryGroup.products?.forEach { product ->
                itemsQt += product.quantity?.quantityNumber.getInt()
                // Incremented before the line is built, so itemOrder starts at 1 and keeps
                // counting across groups instead of restarting per group.
                productsCount++

                products.add(
                    ShippingCartItemProduct(
                        cartLineId = product.cartLineId.orEmpty(),
                        productId = product.item?.productId.orEmpty(),
                        variantId = product.item?.variantId.orEmpty(),
                        productType = getProductType(product.item?.productType),
                        itemImageUrl = getImageUrl(product.item?.imageUrl),
                        itemDisplayName = product.item?.displayName.orEmpty(),
                        itemBrandName = product.item?.brandName.orEmpty(),
                        quantityNumber = product.quantity?.quantityNumber.getInt().toString(),
                        unitPrice = getFormattedPrice(
                            product.unitPrice?.centAmount.orEmpty(),
                            product.unitPrice?.fraction.orEmpty()
                        ),
                        quantityUnit = product.quantity?.quantityUnit.orEmpty(),
                        hasAdditionalServices = product.additionalServices?.isNotEmpty().getBoolean(),
                        getAdditionalProductList(product.additionalServices),
                        hasBundleProducts = product.isBundled.getBoolean(),
                        isPartOfBundle = product.isPartOfBundle.getBoolean(),
                        bundleInfo = BundleInfoVS(
                            bundleProductId = product.bundleInfo?.item?.productId.orEmpty(),
                            bundleVariantId = product.bundleInfo?.item?.variantId.orEmpty(),
                            bundleProductType = product.bundleInfo?.item?.productType.orEmpty(),
                            bundleImageUrl = product.bundleInfo?.item?.imageUrl.orEmpty(),
                            bundleDisplayName = product.bundleInfo?.item?.displayName.orEmpty(),
                            bundleBrandName = product.bundleInfo?.item?.brandName.orEmpty(),
                            bundleQuantityNumber = product.bundleInfo?.quantity?.quantityNumber.getInt().toString(),
                            bundleQuantityUnit = product.bundleInfo?.quantity?.quantityUnit.orEmpty(),
                            bundleFormattedUnitPrice = getFormattedPrice(
                                product.bundleInfo?.unitPrice?.centAmount.orEmpty(),
                                product.bundleInfo?.unitPrice?.fraction.orEmpty()
                            )
                        ),
                        itemOrder = productsCount
                    )
                )
            }
        }
        // Splits lines by whether the bundleInfo built for them differs from BundleInfoVS.EMPTY.
        val (listWithOwnerBundleInfo, listWithoutBundleInfo) = products.partition {
            it.bundleInfo != BundleInfoVS.EMPTY
        }
        val auxList = mutableListOf<ShippingCartItemProduct>()
        if (listWithOwnerBundleInfo.isNotEmpty()) {
            // Products of the same bundle are shown as a single entry
            auxList.addAll(
                listWithOwnerBundleInfo.distinctBy {
                    // distinctBy keeps the first line seen for each id pair, so lines with orders
                    // 2 and 5 from one bundle collapse into the line with order 2.
                    Pair(it.bundleInfo.bundleProductId, it.bundleInfo.bundleVariantId)
                }
            )
        }
        if (listWithoutBundleInfo.isNotEmpty()) {
            auxList.addAll(listWithoutBundleInfo)
        }
        // Bundled lines were added first, so sorting by itemOrder restores visit order; for
        // example, orders [2, 5, 1, 3] become [1, 2, 3, 5].
        if (auxList.size > 1) {
            auxList.sortBy { shippingCartItemProduct ->
                shippingCartItemProduct.itemOrder
            }
        }
        // totalItemQuantity still includes the quantities of bundle lines that distinctBy dropped.
        return ShippingCartItemsViewState(
            shippingCartItemProducts = auxList,
            totalItemQuantity = itemsQt,
        )
    }

    private fun getFormattedPrice(centAmount: Double, fraction: Double): String {
        // A zero amount is shown as the literal "Gratis" rather than a currency string; otherwise
        // PriceFormatter combines amount and fraction, and the currency symbol is added.
        return if (centAmount != 0.0) {
            val totalPrice = PriceFormatter.formatPrice(centAmount, fraction)
            currencyNumberFormatter.priceWithCurrencySymbol(totalPrice)
        } else {
            "Gratis"
        }
    }

    private fun getImageUrl(imageUrl: String?): String {
        return if (imageUrl.isNullOrEmpty()) {
            return IMAGE_URL_DEFAULT
        } else imageUrl
    }

    /**
     * Matching is exact and case-sensitive; null or any other string maps to DEFAULT.
     */
    private fun getProductType(productTypeStr: String?): ProductType {
        return when (productTypeStr) {
            "REGULAR" -> ProductType.REGULAR
            "Warranty" -> ProductType.WARRANTY
            "Service" -> ProductType.SERVICE
            else -> ProductType.DEFAULT
        }
    }

    /**
     * A null list gives an empty result; each entry carries its parentLineId, which links it back
     * to its owning cart line.
     */
    private fun getAdditionalProductList(additionalServices: List<AdditionalService>?): MutableList<AdditionalProduct> {
        val additionalProductList = mutableListOf<AdditionalProduct>()
        additionalServices?.forEach {
            additionalProductList.add(
                AdditionalProduct(
                    itemType = getAdditionalType(it.item?.productType),
                    itemImageUrl = getImageUrl(it.item?.imageUrl),
                    quantityNumber = it.quantity?.quantityNumber.getInt().toString(),
                    unitPrice = getFormattedPrice(
                        it.unitPrice?.centAmount.orEmpty(),
                        it.unitPrice?.fraction.orEmpty()
                    ),
                    parentLineId = it.parentLineId.orEmpty()
                )
            )
        }
        return additionalProductList
    }

    /**
     * Unlike getProductType, there is no REGULAR branch here, so "REGULAR" maps to DEFAULT.
     */
    private fun getAdditionalType(productType: String?): AdditionalProductType {
        return when (productType) {
            "Warranty" -> AdditionalProductType.WARRANTY
            "Service" -> AdditionalProductType.SERVICE
            else -> AdditionalProductType.DEFAULT
        }
    }
}
