/*
 * Turns a delivery-estimate API response into a success state that holds an ordered list of
 * shipping screen items plus out-of-stock alert data. apply builds that list in a fixed order and
 * hands product, delivery option, cart item and total price conversion to the injected converters.
 * Within apply, addDeliveryEstimate runs first and, through addPromiseIdAndDeliveryGroupId, fills
 * the instance fields homeDeliveryCount, pickUpCount and isDeliveryGroupEmpty. apply later copies
 * those fields into the price subtotals and the alert state. apply resets the fields on entry, so
 * each call starts from zero.
 */
package core.mobile.shipping.viewstate

import core.mobile.cart.model.CartPrice
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.getBoolean
import core.mobile.common.getInt
import core.mobile.common.isNull
import core.mobile.common.orEmpty
import core.mobile.common.orFalse
import core.mobile.shipping.model.ApiDeliveryEstimateResponse
import core.mobile.shipping.model.Data
import core.mobile.shipping.model.DeliveryContinueButtonViewState
import core.mobile.shipping.model.DeliveryGroup
import core.mobile.shipping.model.DeliveryMethodViewState
import core.mobile.shipping.model.DeliveryOptions
import core.mobile.shipping.model.ShippingAlertViewState
import core.mobile.shipping.model.ShippingCartHeader
import core.mobile.shipping.model.ShippingCouponViewState
import core.mobile.shipping.model.ShippingEstimateViewState
import core.mobile.shipping.model.ShippingFilterOptionViewState
import core.mobile.shipping.model.ShippingGroupAlerts
import core.mobile.shipping.model.ShippingHeaderViewState
import core.mobile.shipping.model.ShippingSafePurchaseFooter
import core.mobile.shipping.model.ShippingServiceViewState
import core.mobile.shipping.model.ShippingWarrantyViewState
import core.mobile.totalprices.TotalPricesViewStateConverter

import io.reactivex.functions.Function

/**
 * Implements RxJava's Function, so an instance can be passed to an operator such as map. The
 * fields below carry state between the helper methods during one apply call.
 */
class ShippingViewStateConverter(
    private val shippingItemsConverter: ShippingItemsViewStateConverter,
    private val shippingOptionsConverter: ShippingOptionsViewStateConverter,
    private val shippingTotalPriceViewStateConverter: TotalPricesViewStateConverter,
    private val shippingCartItemsViewStateConverter: ShippingCartItemsViewStateConverter,
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : Function<ApiDeliveryEstimateResponse, ResponseState<ShippingOptionConsumerViewState>> {
    /**
     * These counters are reset at the start of each apply call and incremented while it runs.
     */
    private var homeDeliveryCount = 0
    private var pickUpCount = 0
    private var deliveryOptions: List<DeliveryOption> = listOf()
    /**
     * Reset to false at the start of each apply call and set only when data is non-null.
     */
    private var isDeliveryGroupEmpty = false

    /**
     * The only return is ResponseState.Success. When data is null, the option list and group
     * alerts stay empty and the promise id is an empty string.
     */
    override fun apply(
        apiDeliveryViewState: ApiDeliveryEstimateResponse
    ): ResponseState<ShippingOptionConsumerViewState> {
        // Resetting here keeps counts left by an earlier response from adding into this response's
        // subtotals when the same instance is applied again.
        homeDeliveryCount = 0
        pickUpCount = 0
        isDeliveryGroupEmpty = false
        val data = apiDeliveryViewState.data
        val metadata = apiDeliveryViewState.metadata
        // Ordered screen items; the order of the adds below is the order consumers receive.
        val listOf = mutableListOf<ShippingOptionConsumerViewState>()
        val allGroupAlerts = mutableListOf<ShippingGroupAlerts>()

        data?.let {
            val deliveryGroup: List<DeliveryGroup> = it.deliveryGroups.orEmpty()
            // The alert goes first, and only when the cart is split into two or more delivery
            // groups; one group, or none, gives no alert.
            if (deliveryGroup.size > 1) {
                listOf.add(ShippingAlertViewState("alertMessage"))
            }
            listOf.add(ShippingHeaderViewState("headerMessage"))
            // The filter item, when added, sits between the header and the delivery estimates.
            if (metadata?.isGroupingBiasApplicable.getBoolean()) {
                listOf.add(ShippingFilterOptionViewState())
            }
            // This must run before the totals block, because it fills homeDeliveryCount and
            // pickUpCount, which are copied into the subtotals below.
            listOf.addAll(addDeliveryEstimate(data))
            listOf.add(DeliveryContinueButtonViewState(promiseId = data.promiseId.orEmpty()))
            listOf.add(ShippingCartHeader(cartItemCount = data.totalProductsQuantityCount.getInt().toString()))
            // Cart items are built from the same group list, which is empty when deliveryGroups is
            // null.
            listOf.add(shippingCartItemsViewStateConverter.apply(deliveryGroup))
            if (data.totalPrices != null) {
                val totalPricesViewState = shippingTotalPriceViewStateConverter.apply(data.totalPrices)
                // Each subtotal receives option counts across all groups; for example, two groups
                // offering homeDelivery and one offering storePickUp give 2 and 1.
                totalPricesViewState.subTotals?.forEach {
                    it.homeDeliveryCount = homeDeliveryCount
                    it.pickUpCount = pickUpCount
                }
                if (!totalPricesViewState.isNull()) {
                    listOf.add(totalPricesViewState)
                }
            }
            listOf.add(ShippingCouponViewState())
            listOf.add(ShippingSafePurchaseFooter())

            // Group Alert
            data.deliveryGroupAlerts?.forEach {
                // A missing or blank requested quantity becomes 0, while a non-numeric string
                // makes toInt throw NumberFormatException out of apply. The promised quantity
                // stays a string. Unit and cart line prices are formatted from cent amount and
                // fraction, then given a currency symbol.
                val groupAlert = ShippingGroupAlerts(
                    cartLineId = it.cartLineId.orEmpty(),
                    requestedQtyNumber = it.requestedQuantity?.quantityNumber?.let { quantity ->
                        if (quantity.isNotEmpty()) quantity.toInt() else 0
                    } ?: 0,
                    requestedQtyUnit = it.requestedQuantity?.quantityUnit.orEmpty(),
                    promisedQtyNumber = it.promisedQuantity?.quantityNumber.orEmpty(),
                    promisedQtyUnit = it.promisedQuantity?.quantityUnit.orEmpty(),
                    promiseAlertCode = it.alertCode.orEmpty(),
                    promiseAlertCodeReason = it.reasonCode.orEmpty(),
                    productId = it.item?.productId.orEmpty(),
                    variantId = it.item?.variantId.orEmpty(),
                    productType = it.item?.productType.orEmpty(),
                    imageUrl = it.item?.imageUrl.orEmpty(),
                    displayName = it.item?.displayName.orEmpty(),
                    brandName = it.item?.brandName.orEmpty(),

                    unitPrice = currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(it.unitPrice?.centAmount.orEmpty(), it.unitPrice?.fraction.orEmpty())),
                    cartLinePrices = it.prices?.map { price ->
                        CartPrice(currencyNumberFormatter.priceWithCurrencySymbol(
                            PriceFormatter.formatPrice(price.price?.centAmount.orEmpty(), price.price?.fraction.orEmpty())), price.type.orEmpty())
                    }.orEmpty(),
                    alertSeverity = it.alertSeverity.orEmpty()
                )

                allGroupAlerts.add(groupAlert)
            }
        }

        // Sums the requested quantities over all alerts; for example, alerts requesting 2 and 3
        // units give 5, and no alerts give 0.
        var totalRequestedQty = 0
        allGroupAlerts.forEach {
            totalRequestedQty += it.requestedQtyNumber
        }

        // isDeliveryGroupEmpty was set by addDeliveryEstimate during this call. itemsCount and
        // promiseItemsCount both come from totalProductsQuantityCount.
        return ResponseState.Success(
            SOShippingOptionsViewState(
                shippingOptions = listOf,
                promiseId = data?.promiseId.orEmpty(),
                outOfStock = ShippingAlertVS(
                    groupAlerts = allGroupAlerts,
                    promiseItemsCount = data?.totalProductsQuantityCount.getInt(),
                    totalRequestedQty = totalRequestedQty,
                    isItemNotServiceable = isDeliveryGroupEmpty,
                    oosScenario = OutOfStockScenario.CART_TO_SHIPPING
                ),
                itemsCount = data?.totalProductsQuantityCount.getInt()
            )
        )
    }

    /**
     * Emits one item per delivery group that has non-null deliveryOptions, choosing a warranty,
     * service or estimate view state; groups without options emit nothing. It also sets
     * isDeliveryGroupEmpty from the estimate items alone.
     */
    private fun addDeliveryEstimate(data: Data): List<ShippingItemsViewState> {
        val shippingItemsViewState = mutableListOf<ShippingItemsViewState>()
        data.deliveryGroups?.forEachIndexed { deliveryGroupIndex: Int, element: DeliveryGroup ->
            val dataProducts = element.products

            // Products are converted for every group, including groups later skipped for lacking
            // deliveryOptions.
            val productsViewState = shippingItemsConverter.apply(
                dataProducts.orEmpty(),
                currencyNumberFormatter
            )

            // Groups are numbered from 1 only when several exist: three groups get indices 1, 2
            // and 3, while a lone group gets 0.
            val groupIndex = if (data.deliveryGroups.size > 1) {
                deliveryGroupIndex + 1
            } else {
                0
            }

            // These line ids are attached only to home-delivery methods.
            val lineIds = productsViewState.map { it.cartLineId }
            // The saved groups from the response are given to the options converter for each
            // group.
            val apiDeliveryGroups = data.savedDeliveryGroups.orEmpty()
            element.deliveryOptions?.let { deliveryOption: DeliveryOptions ->
                val deliveryOptions = shippingOptionsConverter.apply(element, apiDeliveryGroups)
                // Stamping and counting happen before the branch, so delivery methods in warranty
                // and service groups are counted too, even though only estimate items keep the
                // converted list.
                addPromiseIdAndDeliveryGroupId(deliveryOptions, lineIds, element, data)
                // Warranty wins: a group whose warranty type matches is never shown as a service,
                // even if its service type also matches.
                if (deliveryOption.intangibleWarranty?.type == "intangible-warranty") {
                    deliveryOption.intangibleWarranty?.let {
                        shippingItemsViewState.add(
                            ShippingWarrantyViewState(
                                deliveryGroupId = getNonNullableString(element.deliveryGroupId),
                                productsInDeliveryGroup = data.deliveryGroups.size,
                                groupIndex = groupIndex,
                                products = productsViewState
                            )
                        )
                    }
                } else if (deliveryOption.intangibleService?.type == "intangible-service") {
                    deliveryOption.intangibleService?.let {
                        shippingItemsViewState.add(
                            ShippingServiceViewState(
                                deliveryGroupId = getNonNullableString(element.deliveryGroupId),
                                serviceInfo = getNonNullableString(it.description?.extraInfo),
                                productsInDeliveryGroup = data.deliveryGroups.size,
                                groupIndex = groupIndex,
                                products = productsViewState
                            )
                        )
                    }
                } else {
                    // Fallback for ordinary groups, and the only kind that carries the converted
                    // delivery options and the availability flags.
                    shippingItemsViewState.add(
                        ShippingEstimateViewState(
                            deliveryGroupId = element.deliveryGroupId.orEmpty(),
                            products = productsViewState,
                            deliveryOptions = deliveryOptions,
                            groupIndex = groupIndex,
                            productsInDeliveryGroup = data.deliveryGroups.size,
                            deliveryGroupName = element.deliveryGroupNumber.orEmpty(),
                            pickUpAvailable = element.availableShippingOptions?.isPickupInStore.orFalse(),
                            homeDeliveryAvailable = element.availableShippingOptions?.isHomeDelivery.orFalse(),
                            siteToPickupAvailable = element.availableShippingOptions?.isSiteToStore.orFalse(),
                            nonSDDAlertMessages = element.messages.orEmpty(),
                            isSelectedByCategoryConfig = element.selectedByCategoryConfig.orFalse()
                        )
                    )
                }
            }
        }

        // Only estimate items are counted here. If there are none, or all of them have empty
        // option lists, the flag becomes true; for example, estimates with 0 and 2 options give a
        // count of 2 and false.
        val deliveryEstimateViewStates =
            shippingItemsViewState.filterIsInstance<ShippingEstimateViewState>()
        var count = 0
        for (viewState in deliveryEstimateViewStates) {
            count += viewState.deliveryOptions.size
        }
        if (count == 0) {
            isDeliveryGroupEmpty = true
        } else {
            isDeliveryGroupEmpty = false
        }

        return shippingItemsViewState
    }

    /**
     * Mutates each delivery method in place, so the list later stored in the estimate view state
     * already holds the ids. Counters count methods, not groups: a group offering homeDelivery and
     * homeDeliverySameDay adds 2 to homeDeliveryCount.
     */
    private fun addPromiseIdAndDeliveryGroupId(
        deliveryMethod: List<DeliveryOption>,
        lineIds: List<String>,
        element: DeliveryGroup,
        data: Data
    ) {
        deliveryMethod.forEach {
            // Options that are not DeliveryMethodViewState are left unchanged and uncounted.
            if (it is DeliveryMethodViewState) {
                // The three home-delivery types share one path and also get the cart line ids.
                // storePickUp gets the ids and promise but no line ids. Any other type is neither
                // stamped nor counted.
                if (it.deliveryType == "homeDelivery" || it.deliveryType == "homeDeliverySameDay" || it.deliveryType == "homeDeliveryEconomic") {
                    it.cartLineIds = lineIds
                    it.deliveryGroupId = element.deliveryGroupId.orEmpty()
                    it.deliveryGroupNumber = element.deliveryGroupNumber.orEmpty()
                    it.promiseId = data.promiseId.orEmpty()
                    ++homeDeliveryCount
                } else if (it.deliveryType == "storePickUp") {
                    it.deliveryGroupId = element.deliveryGroupId.orEmpty()
                    it.deliveryGroupNumber = element.deliveryGroupNumber.orEmpty()
                    it.promiseId = data.promiseId.orEmpty()
                    ++pickUpCount
                }
            }
        }
    }

    /**
     * Maps null to an empty string, the same result as the orEmpty calls used elsewhere.
     */
    private fun getNonNullableString(apiData: String?): String {
        return apiData ?: ""
    }

    private fun isFilterOptionRequired(shippingGroups: List<ShippingItemsViewState>): Boolean {
        var totalItems = 0
        var inStorePickupGroup = 0

        shippingGroups.forEach() { element ->
            if (element is ShippingEstimateViewState) {
                totalItems += element.products.size
                element.deliveryOptions.let {
                    inStorePickupGroup += it.filter { deliveryOption ->
                        deliveryOption is DeliveryMethodViewState && deliveryOption.deliveryType == "storePickUp"
                    }.size
                }
            }
        }

        return if (totalItems == 1 || (shippingGroups.size == 1 && inStorePickupGroup > 0)) {
            false
        } else {
            true
        }
    }
}
