/*
 * Builds fixed sample cart view states for two tenants, with no network or storage involved.
 * Private builders produce a cart summary and a one-product line item list. The public getter and
 * function then assemble these into two shapes: a summary-plus-items state for one tenant, and a
 * header, items and prices component list for the other. Every read calls the builders again, so
 * each read returns newly built objects.
 */
package core.mobile.cart.mock

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.Coupon
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.cart.viewstate.CartHeaderViewState
import core.mobile.cart.viewstate.CartListItemViewState
import core.mobile.cart.viewstate.CartPricesInfoViewState
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.cart.viewstate.ProductListingPricesViewState
import core.mobile.cart.viewstate.SOCartComponentViewState
import core.mobile.cart.viewstate.SOCartViewState
import core.mobile.common.PriceFormatter
import core.mobile.common.Sticker
import core.mobile.totalprices.TotalPriceViewState

object CartMockDataProvider {

    /**
     * Raw amounts passed to PriceFormatter.formatPrice together with FRACTION_DIGIT; the first
     * goes under the internet label and the second under the normal label, in both price lists of
     * the sample product.
     */
    private const val LINE_ITEM_PRICE_1 = 26999000.0
    private const val LINE_ITEM_PRICE_2 = 31999000.0
    /**
     * Used as the product's unit count, the cart's total quantity and the header's product count,
     * so all three read 3 together.
     */
    private const val QUANTITY = 3
    private const val FRACTION_DIGIT = 100.0
    /**
     * Matches the single product that getMockLineItems returns.
     */
    private const val PRODUCT_COUNT = 1
    /**
     * Same amount as LINE_ITEM_PRICE_1, so the formatted line total equals the formatted internet
     * price.
     */
    private const val LINE_ITEM_TOTAL_PRICE = 26999000.0
    private const val CART_TOTAL_PRICE = 26999000.0
    /**
     * Set as the product's quantity limit; the sample quantity of 3 stays below it.
     */
    private const val LIMIT_TEN = 10

    /**
     * Builds a successful, non-empty cart summary with one inventory alert; its own line item,
     * delivery group and id lists stay empty, because getMockLineItems supplies the product
     * separately.
     */
    private fun getMockCartDetail(): CartDetail {
        return CartDetail(
            success = true,
            occ = "25c73c19-0aa1-456c-9bf0-504792a3f627",
            productCount = PRODUCT_COUNT,
            totalQuantity = QUANTITY,
            payments = listOf(),
            messages = listOf(
                Alert("", "Inventory", "AL003", "Inventory is out of stock", "SHOW_ONCE", "", "", "")
            ),
            price = TotalPriceViewState.EMPTY,
            coupon = Coupon.EMPTY,
            lineItems = emptyList(),
            isEmptyCart = false,
            deliveryGroups = emptyList(),
            cartLineItemIds = emptyList(),
            incompatibleCartLines = IncompatibleCartLinesWithDeliveryGroup.EMPTY
        )
    }

    /**
     * Returns a one-element, fixed-size list backed by the array from arrayOf. The regular and old
     * price lists hold the same two labelled entries, and the optional sections use EMPTY values,
     * empty lists or null.
     */
    private fun getMockLineItems(): List<CartProduct> {
        return arrayOf(
            CartProduct(
                cartLineItemId = CartProduct.CartItemId(
                    cartLineItemIdId = "ff303bb2-a956-11ea-bb37-0242ac130002",
                    parentProductId = "881519584",
                    parentProductSku = "881519584",
                    productId = "881519584",
                    productSku = "881418160",
                    parentProductSelling = "NORTHWIND",
                    parentProductBrand = "NORTHWIND",
                    offeringId = "",
                    variantId = "",
                ),
                productImageURL = "https://images.shop.example/is/image/Catalog/8479640?\$producto310\$",
                productURL = "https://www.shop.example/product/8479640/LED-55'-55H6GCL-4K-HDR-Smart-TV/8479640",
                productBrand = "Hisense",
                productStorageId = "REGULAR",
                productName = "LED 55\\\" 55H6GCL 4K HDR Smart TV",
                productDescription = "Toalla de Baño Mistica Aqua",
                available = true,
                productQuantity = CartProduct.Quantity(units = QUANTITY, unitMultiplier = "kg"),
                productQuantityLimit = LIMIT_TEN,
                productAttributes = CartProduct.Attribute("#72EAE5", "cyan", "medium"),
                productDiscountBadge = CartProduct.DiscountBadge.EMPTY,
                productOldPrices = arrayListOf(
                    CartPrice(
                        label = "internet",
                        value = PriceFormatter.formatPrice(LINE_ITEM_PRICE_1, FRACTION_DIGIT)
                    ),
                    CartPrice(
                        label = "normal",
                        value = PriceFormatter.formatPrice(LINE_ITEM_PRICE_2, FRACTION_DIGIT)
                    ),
                ),
                cartPrice = CartPrice(value = PriceFormatter.formatPrice(LINE_ITEM_TOTAL_PRICE, FRACTION_DIGIT)),
                prices = arrayListOf(
                    CartPrice(
                        label = "internet",
                        value = PriceFormatter.formatPrice(LINE_ITEM_PRICE_1, FRACTION_DIGIT)
                    ),
                    CartPrice(
                        label = "normal",
                        value = PriceFormatter.formatPrice(LINE_ITEM_PRICE_2, FRACTION_DIGIT)
                    ),
                ),
                notAvailable = true,
                web = true,
                productShippingOption = CartProduct.ShippingOption(
                    homeDelivery = true,
                    storePickup = false,
                    storeDelivery = true
                ),
                deliveryOptions = emptyList(),
                productWarrantyOption = CartProduct.WarrantyOption.EMPTY,
                giftCardOptions = emptyList(),
                productConnectOption = CartProduct.ConnectOption.EMPTY,
                saveForLater = ProductListingPricesViewState.EMPTY,
                wishList = ProductListingPricesViewState.EMPTY,
                customInfo = listOf(CartProduct.CustomInfo.EMPTY),
                productStockQuantity = 0,
                labelAttribute = "",
                memberships = emptyList(),
                ribbons = emptyList(),
                greatTickets = "",
                directSales = "",
                shippingModality = "",
                customerPreferredStoresInventory = emptyList(),
                sticker = Sticker.EMPTY,
                promotionOption = CartProduct.PromotionOption.EMPTY,
                isMarketplace = false,
                sellerName = "",
                badges = emptyList(),
                bundleInfo = null,
                subscriptionInfo = null
            )
        ).asList()
    }

    /**
     * Pairs a new cart summary with a new line item list on each read; the summary's own lineItems
     * is empty, so the product appears only in this state's lineItems field.
     */
    val welderelMockData: FACartViewState
        get() = FACartViewState(
            cartDetail = getMockCartDetail(),
            lineItems = getMockLineItems()
        )

    /**
     * Puts one header first, then one CartListItemViewState per product from getMockLineItems,
     * then the price summary built from a new cart detail. The spread operator inserts the mapped
     * items inline, so with one product the list has three entries.
     */
    fun getMockSOCartComponentViewStateList(): List<SOCartComponentViewState> {
        return mutableListOf(
            CartHeaderViewState(
                productCount = QUANTITY,
                occ = "881519584",
                messages = listOf(
                    Alert("", "Inventory", "AL003", "Inventory is out of stock", "SHOW_ONCE", "", "", "")
                )
            ),
            *getMockLineItems().map { CartListItemViewState(it) }.toTypedArray(),
            CartPricesInfoViewState(
                cartDetail = getMockCartDetail()
            )
        )
    }

    /**
     * Like welderelMockData, this builds a new component list on every read.
     */
    val obmetroMockData: SOCartViewState
        get() = SOCartViewState(
            componentsList = getMockSOCartComponentViewStateList()
        )
}
