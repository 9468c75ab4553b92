/*
 * Builds the payment-options screen from the payment-options response: an ordered list of
 * component view states wrapped in AndesPaymentsViewState, together with the payment intent id, an
 * invoice flag, cart analytics, the factura status, the order number and the DNI-verification
 * flag. apply keeps enabled options in a fixed type order and prices each one through
 * AndesPaymentsPriceConverter. It pulls saved cards through SavedCardConverter and amounts through
 * AndesPaymentAmountConverter, then appends cart summary rows built by getProductInfo and
 * getPurchasePriceData. The wallet row depends on the isFpayInstalled argument. As a side effect,
 * the DNI flag from the response is written to AuthSharedPrefRepository.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.ObmetroApplication
import cl.obmetro.addtocart.andes.CartPrice
import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.andes.ResponseState
import cl.obmetro.authsession.AuthSharedPrefRepository
import cl.obmetro.cart.api.ApiCartLineItem
import cl.obmetro.cart.api.Coupons
import cl.obmetro.cart.api.TotalPrice
import cl.obmetro.cart.viewstate.AndesCheckoutProductAnalyticsDataViewState
import cl.obmetro.cart.viewstate.CartProduct
import cl.obmetro.cart.viewstateconverter.AndesCartAnalyticsDataConverter
import cl.obmetro.cart.viewstateconverter.CartProductListingPricesViewStateConverter
import cl.obmetro.catalyst.viewstate.ApiPriceTypes
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentChooseOptionsHeaderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentCouponViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardsHeaderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsHeaderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumePrice
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumePriceViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumeProductsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumeTitleViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPricesHolder
import cl.obmetro.checkout.andes.payment.viewstate.CouponsEnum
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstate.SavedCardHolder
import cl.obmetro.checkout.payment.api.response.AndesApiPaymentOptionsResponse
import cl.obmetro.checkout.payment.api.response.PaymentData
import cl.obmetro.checkout.payment.api.response.PaymentOption
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getInt
import cl.obmetro.common.getValue
import cl.obmetro.shipping.viewstate.AndesDeliveryOptionProduct
import cl.obmetro.common.getDouble
import cl.obmetro.common.getList
import cl.obmetro.common.getText
import io.reactivex.functions.Function3

private const val ENABLED_STATUS = "ENABLED"

/**
 * Used as an RxJava Function3, so the response can be combined with the two Boolean flags in one
 * call; each call builds fresh lists and keeps no state between calls.
 */
class AndesPaymentConverter(
    private val priceConverter: AndesPaymentsPriceConverter,
    private val savedCardConverter: SavedCardConverter,
    private val amountConverter: AndesPaymentAmountConverter,
    private val cartAnalyticsDataConverter: AndesCartAnalyticsDataConverter,
    private val numberFormatter: NumberFormatter,
    private val userProfileHelper: UserProfileHelper,
    private val authSharedPrefRepository: AuthSharedPrefRepository
) : Function3<AndesApiPaymentOptionsResponse, Boolean, Boolean, ResponseState<AndesPaymentsViewState>> {

    /**
     * savedCardList gathers cards from every option so they can be shown together above the
     * options. Whether it is empty also decides where the coupon row goes.
     */
    override fun apply(response: AndesApiPaymentOptionsResponse, isFpayInstalled: Boolean, isShowMore: Boolean): ResponseState<AndesPaymentsViewState> {
        val savedCardList = mutableListOf<SavedCard>()
        val paymentsList = mutableListOf<AndesPaymentOptionsViewState>()
        val paymentWrapperList = mutableListOf<AndesPaymentComponentViewState>()
        var cartAnalyticsData: AndesCheckoutProductAnalyticsDataViewState = AndesCheckoutProductAnalyticsDataViewState.EMPTY
        // When data is null this block is skipped and the EMPTY result at the end is returned. The
        // returns inside the block leave apply directly.
        response.data?.let { paymentData ->
            if (paymentData.paymentOptions.isNullOrEmpty()) {
                return ResponseState.Success(AndesPaymentsViewState.EMPTY)
            }
            // The option-suit row is always the first component whenever options exist.
            paymentWrapperList.add(AndesPaymentOptionSuitViewState.EMPTY)
            // A missing intent id becomes an empty string, which is passed to the saved-card rows
            // and to the result.
            val paymentIntentId = paymentData.paymentIntentId ?: ""
            val paymentOptions = mutableListOf<PaymentOption>()
            val productInformation = mutableListOf<AndesDeliveryOptionProduct>()
            val cart = paymentData.cart

            // The order of these filtered additions sets the display order: CMR credit, external
            // credit, wallet, Banco Welderel debit, external debit, gift card, pay at agency.
            // Options whose type matches none of these filters are dropped.
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.CMR_CREDIT_CARD &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    // External credit cards are added only when their status is enabled.
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.EXTERNAL_CREDIT_CARD &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.WALLET &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.EXTERNAL_DEBIT_CARD &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.GIFT_CARD &&
                        it.status == "ENABLED"
                }
            )
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.PAY_AT_AGENCY &&
                        it.status == "ENABLED"
                }
            )
            // Options of unknown type pass this filter but are then dropped by the type check in
            // the loop below.
            paymentOptions.addAll(
                paymentData.paymentOptions.filter {
                    PaymentOptionType.getPaymentType(it.name.getValue()) == PaymentOptionType.TYPE_NOT_KNOWN &&
                        it.status == "ENABLED"
                }
            )

            paymentOptions.forEach { paymentOption ->
                val paymentType = PaymentOptionType.getPaymentType(paymentOption.name ?: "")
                if (paymentType != PaymentOptionType.TYPE_NOT_KNOWN) {
                    // Without prices, the option gets empty price strings and no opportunity icons.
                    val mappedPrices = paymentOption.prices?.let { priceConverter.apply(it, userProfileHelper.countryCode()) } ?: AndesPricesHolder("", "", shouldShowPrice1OpportunityIcon = false, shouldShowPrice2OpportunityIcon = false)
                    // When paymentMethods is missing, the option contributes a holder with two
                    // empty lists and so no saved cards.
                    val savedCards = paymentOption.paymentMethods?.let { savedCardConverter.apply(paymentType, it) } ?: SavedCardHolder(mutableListOf(), mutableListOf())
                    // Each of this option's saved cards takes the option's first price as cmrPrice
                    // and its second as normalPrice. isCMR is true only for CMR credit card
                    // options.
                    savedCardList.addAll(applyPriceOnSavedCard(savedCards.savedCards, mappedPrices, paymentType == PaymentOptionType.CMR_CREDIT_CARD))
                    // When prices is null, amountConverter receives an empty list via orEmpty,
                    // while the price strings come from the empty holder above.
                    val paymentsViewStateData = AndesPaymentOptionsViewState(paymentOption.id ?: "", paymentType, mappedPrices.price1, mappedPrices.price2, true, amount = amountConverter.apply(paymentOption.prices.orEmpty(), paymentType))
                    // A wallet row is added only when isFpayInstalled is true, and every other
                    // known type is added unconditionally. Saved cards of a wallet option have
                    // already been collected above, whether or not the wallet row is shown.
                    if (isFpayInstalled && paymentType == PaymentOptionType.WALLET) {
                        paymentsList.add(paymentsViewStateData)
                    } else if (paymentType != PaymentOptionType.WALLET) {
                        paymentsList.add(paymentsViewStateData)
                    }
                }
            }
            // A coupon counts as applied only when the cart has one and it differs from
            // Coupons.EMPTY; a null cart counts as not applied.
            val isCouponApplied = cart?.coupon != null && cart.coupon != Coupons.EMPTY
            val couponApplied: AndesPaymentCouponViewState = if (isCouponApplied) {
                AndesPaymentCouponViewState(CouponsEnum.COUPON_APPLIED, cart?.coupon?.couponId.getValue(), true)
            } else {
                AndesPaymentCouponViewState(CouponsEnum.COUPON_NOT_APPLIED, "", true)
            }
            // The coupon row appears exactly once. With saved cards, the order is suit,
            // saved-cards header, coupon, saved-card list, choose-options header, options header,
            // options. Without saved cards, the order is suit, choose-options header, coupon,
            // options header, options.
            if (savedCardList.isNotEmpty()) {
                paymentWrapperList.addAll(addSavedCardViewState(savedCardList, paymentIntentId, couponApplied, isShowMore))
            }
            paymentWrapperList.add(AndesPaymentChooseOptionsHeaderViewState.EMPTY)
            if (savedCardList.isEmpty()) {
                paymentWrapperList.add(couponApplied)
            }
            paymentWrapperList.add(AndesPaymentOptionsHeaderViewState.EMPTY)
            paymentWrapperList.addAll(paymentsList)
            // Summary rows (title with quantity, products, prices) are appended only when a cart
            // exists; otherwise cartAnalyticsData stays EMPTY.
            if (cart != null) {
                cartAnalyticsData = cartAnalyticsDataConverter.apply(cart)
                productInformation.addAll(getProductInfo(cart.cartLines.getList()))
                paymentWrapperList.add(AndesPaymentPurchaseResumeTitleViewState(cart.totalProductsQuantityCount.getInt()))
                paymentWrapperList.add(AndesPaymentPurchaseResumeProductsViewState(false, productInformation))
                paymentWrapperList.add(getPurchasePriceData(cart.totals))
            }
            // Takes the status of the first invoice type named "FACTURA". A missing list or no
            // match passes null to getText.
            val facturaStatus = paymentData.invoiceTypes?.firstOrNull {
                it.name == "FACTURA"
            }?.status.getText()
            // Reading the flag also stores it in shared preferences; see getIsDNIVerifyRequired.
            val isVerifyDNIMandatory = getIsDNIVerifyRequired(paymentData)
            // The second field is true only when the response's invoice type equals the FACTURA
            // option-suit constant's name.
            return ResponseState.Success(
                AndesPaymentsViewState(
                    paymentIntentId,
                    paymentData.invoice?.invoiceType == AndesPaymentOptionSuitViewState.OptionSuit.FACTURA.name,
                    paymentWrapperList,
                    cartAnalyticsData,
                    facturaStatus,
                    paymentData.orderNumber.getText(),
                    isVerifyDNIMandatory
                )
            )
        }
        // Reached only when response.data is null.
        return ResponseState.Success(AndesPaymentsViewState.EMPTY)
    }

    /**
     * Returns the three saved-card rows in display order: header, coupon, card list. Both card
     * rows receive the same list and intent id.
     */
    private fun addSavedCardViewState(savedCards: List<SavedCard>, paymentIntentId: String, couponViewState: AndesPaymentCouponViewState, isShowMore: Boolean): List<AndesPaymentComponentViewState> =
        listOf(
            AndesPaymentOptionSavedCardsHeaderViewState(savedCards, paymentIntentId),
            couponViewState,
            AndesPaymentOptionSavedCardViewState(savedCards, paymentIntentId, isShowMore)
        )

    /**
     * copy replaces only the two prices and isCMR, so every card of an option shows that option's
     * price1 and price2. A null list maps to an empty one.
     */
    private fun applyPriceOnSavedCard(savedCards: List<SavedCard>?, pricesHolder: AndesPricesHolder, isCMR: Boolean): List<SavedCard> =
        savedCards?.map {
            it.copy(
                cmrPrice = pricesHolder.price1,
                normalPrice = pricesHolder.price2,
                isCMR = isCMR
            )
        } ?: emptyList()

    private fun formatPrice(centAmount: Double, fractionDigits: Double): String =
        if (centAmount == 0.0) ""
        else numberFormatter.attachCurrencySymbol(AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), centAmount, fractionDigits))

    /**
     * The flag is written to shared preferences only when it is non-null. A missing user or flag
     * returns false and leaves the stored value unchanged.
     */
    private fun getIsDNIVerifyRequired(paymentData: PaymentData?): Boolean = paymentData?.user?.isDNIVerifyRequired?.also {
        authSharedPrefRepository.updateIsDNIVerifyRequired(it)
    } ?: false

    /**
     * Maps cart lines, in cart order, to delivery-option product rows; an empty input returns an
     * empty list.
     */
    private fun getProductInfo(productsList: List<ApiCartLineItem>): List<AndesDeliveryOptionProduct> {
        val mappedProductsList: MutableList<AndesDeliveryOptionProduct> = mutableListOf()
        if (productsList.isNotEmpty()) {
            var cartPricesPerUnit: MutableList<CartPrice>
            for (products in productsList) {
                // Builds one formatted CartPrice per API price of the line, each keeping its type;
                // null prices give an empty list.
                cartPricesPerUnit = products.prices?.map { price ->
                    CartPrice(
                        formattedPrice = AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), price.price?.centAmount.getDouble(), price.price?.fraction.getDouble()),
                        type = price.type.orEmpty()
                    )
                }.orEmpty().toMutableList()
                // quantityNumber is text parsed to Int, and a missing or non-integer value becomes
                // 0, e.g. "2" gives 2 and "2.5" gives 0.
                val quantity = products.quantity?.let { quantity -> CartProduct.Quantity(quantity.quantityNumber.orEmpty().toIntOrNull() ?: 0, quantity.quantityUnit.orEmpty()) } ?: CartProduct.Quantity.EMPTY
                // A new listing-price converter is created for every line, and lines without
                // prices get the EMPTY price view state.
                val productListingPriceViewState: CatalystProductListingPriceViewState =
                    products.prices?.let { prices ->
                        CartProductListingPricesViewStateConverter(
                            ApiPriceTypes(),
                            numberFormatter,
                            userProfileHelper
                        ).apply(
                            prices = prices,
                            quantity = quantity
                        )
                    } ?: CatalystProductListingPriceViewState.EMPTY
                // productId is filled from the cart line id, and quantity keeps the raw quantity
                // text instead of the parsed number.
                mappedProductsList.add(
                    AndesDeliveryOptionProduct(
                        productId = products.cartLineId.getText(),
                        variantId = products.variantId.getText(),
                        imageUrl = products.imageUrl.getText(),
                        quantity = products.quantity?.quantityNumber.getText(),
                        productName = products.name.getText(),
                        brand = products.brandName.getText(),
                        cartPricesPerUnit = cartPricesPerUnit,
                        priceViewState = productListingPriceViewState
                    )
                )
            }
        }
        return mappedProductsList
    }

    /**
     * Builds the purchase-summary price row from the cart totals, matched by each total's type
     * string. Unmatched types are ignored, and types missing from the list leave their field
     * empty. A repeated type overwrites the earlier value, except discounts, which accumulate.
     */
    private fun getPurchasePriceData(totals: List<TotalPrice>?): AndesPaymentComponentViewState {
        var discount = 0.0
        var deliveryTotal = ""
        var shippingDiscount = ""
        var subTotal = ""
        var total = ""
        var couponDiscount = ""
        var totalCMR = ""
        // A null totals list leaves every field empty and discount at 0.0.
        totals?.forEach {
            when (it.type) {
                "SUB_TOTAL" -> subTotal = numberFormatter.attachCurrencySymbol(
                    AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                )
                "DELIVERY_TOTAL" -> deliveryTotal = if (it.total?.centAmount.getDouble() == 0.0) "Gratis" else numberFormatter.attachCurrencySymbol(
                    AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                )
                "DISCOUNT_TOTAL", "CMR_DISCOUNT_TOTAL" -> discount += AndesPriceFormatter.formatPriceDecimal(it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                "SHIPPING_DISCOUNT" -> shippingDiscount = numberFormatter.attachCurrencySymbol(
                    AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                )
                "TOTAL" -> total = numberFormatter.attachCurrencySymbol(
                    AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                )
                "COUPON_DISCOUNT" -> couponDiscount = "-" + numberFormatter.attachCurrencySymbol(
                    AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                )
                "TOTAL_CMR" -> {
                    totalCMR = numberFormatter.attachCurrencySymbol(
                        AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), it.total?.centAmount.getDouble(), it.total?.fraction.getDouble())
                    )
                }
            }
        }
        // productsCMRPrice is always empty. The summed discount is formatted with fraction digits
        // 1.0, and a zero sum gives an empty string. selectedZone is read from the application's
        // current user on every call.
        return AndesPaymentPurchaseResumePriceViewState(
            AndesPaymentPurchaseResumePrice(
                totalPrice = total,
                totalWithCMRPrice = totalCMR,
                productsCMRPrice = "",
                subTotal = subTotal,
                shippingPrice = deliveryTotal,
                discountedTotal = if (discount != 0.0) numberFormatter.attachCurrencySymbol(AndesPriceFormatter.formatPrice(userProfileHelper.countryCode(), discount, 1.toDouble())) else "",
                discountedShippingPrice = shippingDiscount,
                couponDiscountedTotal = couponDiscount,
                selectedZone = ObmetroApplication.getInstance().user().zone.zoneName
            )
        )
    }
}
