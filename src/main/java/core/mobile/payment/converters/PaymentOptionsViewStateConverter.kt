/*
 * Converts an `ApiPaymentOptionsResponse` into a `ResponseState` holding a
 * `PaymentOptionViewState`, and is shaped as an RxJava `Function` so it can sit in a stream's
 * `map` step. The data takes one of four paths. Missing data yields the empty state. A non-empty
 * alerts list yields a state that carries only card-type alerts. An empty options list yields a
 * nearly empty state that keeps the top-level saved card id. Any other response is fully mapped,
 * with option ranking, invoice, status, product and points work handed to the injected converters
 * while cart, user and promotion fields are mapped inline. Every path returns `Success`, so this
 * converter never produces a failure state itself.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.Coupon
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.cart.model.apiresponse.CartLineIdWithDeliveryGroupId
import core.mobile.cart.model.apiresponse.payment.ApiPaymentOptionsResponse
import core.mobile.cart.viewstateconverter.CartProductViewStateConverter
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.common.orFalse
import core.mobile.payment.viewstate.ApiSavedPaymentMethodViewState
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.CardTypeMismatchAlert
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.FacturaInvoiceViewState
import core.mobile.payment.viewstate.FacturaViewState
import core.mobile.payment.viewstate.FallBackPaymentViewState
import core.mobile.payment.viewstate.PaymentCartViewState
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.PreferredPaymentViewState
import core.mobile.payment.viewstate.PromotionBadge
import core.mobile.payment.viewstate.SelectedPaymentMethod
import core.mobile.payment.viewstate.UserFields
import core.mobile.totalprices.TotalPriceViewState

import io.reactivex.functions.Function

/**
 * Holds only its injected collaborators and keeps no mutable state between calls, so one instance
 * can convert any number of responses.
 */
class PaymentOptionsViewStateConverter(
    private val statusConverter: StatusConverter,
    private val invoiceConverter: PaymentInvoiceConverter,
    private val paymentOptionConverter: PaymentOptionsConverter,
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val cartProductViewStateConverter: CartProductViewStateConverter,
    private val facturaMarketplaceItemConverter: FacturaMarketplaceItemConverter,
    private val cmrPuntosViewStateConverter: CMRPuntosViewStateConverter
) : Function<ApiPaymentOptionsResponse, ResponseState<out PaymentsViewState>> {

    /**
     * Declares the narrower `ResponseState<PaymentsViewState>` return type, which still satisfies
     * the interface's `out` projection. Inside the `run` block the response data is the receiver,
     * so names like `alerts` and `cart` read the data's fields, and `return@run` leaves only that
     * block.
     */
    override fun apply(response: ApiPaymentOptionsResponse): ResponseState<PaymentsViewState> {
        // A null `data` skips this whole block and falls through to the elvis branch at the
        // bottom.
        return response.data?.run {
            // Only a non-empty alerts list takes this branch. The result then
            // carries only the card-type alerts, and payment options, cart, user and invoice data
            // are all dropped.
            if (!alerts.isNullOrEmpty()) {
                // Each alert becomes one `CardTypeMismatchAlert` in the same order, so the view
                // gets as many alerts as the response sent.
                val cardTypeMismatchAlertList: MutableList<CardTypeMismatchAlert> = mutableListOf()
                for (alert in alerts.orEmpty()) {
                    // Each null alert field turns into an empty string. For example, an alert with
                    // code "X", a null message and a null option name becomes ("X", "", "").
                    var code = ""
                    alert.code?.let {
                        code = it
                    }
                    var message = ""
                    alert.message?.let {
                        message = it
                    }
                    var pspPaymentOptionName = ""
                    alert.pspPaymentOptionName?.let {
                        pspPaymentOptionName = it
                    }
                    cardTypeMismatchAlertList.add(
                        CardTypeMismatchAlert(
                            code = code,
                            message = message,
                            paymentOptionName = pspPaymentOptionName
                        )
                    )
                }

                // Unlike the empty-options branch below, this branch also blanks the saved card
                // id, so nothing from the response survives except the alerts.
                return@run ResponseState.Success(
                    PaymentOptionViewState(
                        paymentIntentId = "",
                        paymentOptions = emptyList(),
                        savedCardId = "",
                        savedOptionId = "",
                        defaultInvoiceType = "",
                        facturaViewState = FacturaViewState.EMPTY,
                        preferredPaymentViewState = PreferredPaymentViewState.EMPTY,
                        fallbackPaymentViewState = FallBackPaymentViewState.EMPTY,
                        selectedPaymentMethod = SelectedPaymentMethod.EMPTY,
                        cart = PaymentCartViewState.EMPTY,
                        invoice = FacturaInvoiceViewState.EMPTY,
                        user = UserFields.EMPTY,
                        cmrCreditCardPromotions = emptyList(),
                        externalCreditCardPromotions = emptyList(),
                        orderId = "",
                        orderNumber = "",
                        cardTypeAlerts = cardTypeMismatchAlertList,
                        cmrPuntos = CMRPuntosViewState.EMPTY,
                        isSplit = false,
                        promotionBadges = emptyList(),
                        savedPaymentMethodViewState = ApiSavedPaymentMethodViewState.EMPTY
                    )
                )
            }

            // This branch is reached only when there are no alerts. Of all the data, only the
            // response's top-level `savedCardId` is kept here, defaulting to an empty string.
            if (paymentOptions.isNullOrEmpty()) {
                return@run ResponseState.Success(
                    PaymentOptionViewState(
                        paymentIntentId = "",
                        paymentOptions = emptyList(),
                        savedCardId = savedCardId.orEmpty(),
                        savedOptionId = "",
                        defaultInvoiceType = "",
                        facturaViewState = FacturaViewState.EMPTY,
                        preferredPaymentViewState = PreferredPaymentViewState.EMPTY,
                        fallbackPaymentViewState = FallBackPaymentViewState.EMPTY,
                        selectedPaymentMethod = SelectedPaymentMethod.EMPTY,
                        cart = PaymentCartViewState.EMPTY,
                        invoice = FacturaInvoiceViewState.EMPTY,
                        user = UserFields.EMPTY,
                        cmrCreditCardPromotions = emptyList(),
                        externalCreditCardPromotions = emptyList(),
                        orderId = "",
                        orderNumber = "",
                        cardTypeAlerts = emptyList(),
                        cmrPuntos = CMRPuntosViewState.EMPTY,
                        isSplit = false,
                        promotionBadges = emptyList(),
                        savedPaymentMethodViewState = ApiSavedPaymentMethodViewState.EMPTY
                    )
                )
            } else {
                // Missing preferred or fallback payments become empty ids. The options converter
                // returns the option list plus the preferred and fallback view states that are
                // read when the final state is built.
                val preferredPaymentMethodId = preferredPayment?.paymentMethodId.orEmpty()
                val preferredPaymentOptionId = preferredPayment?.paymentOptionId.orEmpty()
                val fallbackPaymentMethodId = fallbackPayment?.paymentMethodId.orEmpty()
                val fallbackPaymentOptionId = fallbackPayment?.paymentOptionId.orEmpty()
                val paymentOptionsViewState = paymentOptionConverter.apply(
                    PaymentOptionsConverter.PaymentOptionsData(
                        paymentOptions = paymentOptions,
                        preferredPaymentMethodId = preferredPaymentMethodId,
                        preferredPaymentOptionId = preferredPaymentOptionId,
                        fallbackPaymentMethodId = fallbackPaymentMethodId,
                        fallbackPaymentOptionId = fallbackPaymentOptionId,
                        promotionBadges = promotionBadges.orEmpty()
                    )
                )
                // These locals are read from `savedPaymentMethod`, not from the top-level
                // `savedCardId` used in the empty-options branch. From here on they shadow any
                // data field of the same name.
                val savedCardId = savedPaymentMethod?.savedCardId.orEmpty()
                val savedOptionId = savedPaymentMethod?.savedOptionId.orEmpty()

                val invoiceType = defaultInvoiceType.orEmpty()
                // The lambda below assigns this captured `var`. It stays false when `user` is null
                // or the user's flag is null.
                var isDNIVerifyRequired = false
                val userField: UserFields = user?.let { user ->
                        val missingMandatoryFields = user.missingMandatoryFields.orEmpty()
                        val malformedMandatoryFields = user.malformedMandatoryFields.orEmpty()
                        // List concatenation keeps both orders and any duplicates. Missing
                        // ["email"] plus malformed ["email", "phone"] gives three entries, with
                        // the missing ones first.
                        val mandatoryFields = missingMandatoryFields + malformedMandatoryFields
                        val migrationRequired = user.migrationRequired.orFalse()
                        user.isDNIVerifyRequired?.let {
                            isDNIVerifyRequired = it
                        }
                        UserFields(
                            mandatoryFields = mandatoryFields,
                            migrationRequired = migrationRequired,
                            isDNIVerifyRequired = isDNIVerifyRequired
                        )
                    } ?: UserFields.EMPTY

                // A null invoice skips the invoice converter entirely and uses the empty invoice
                // state.
                val facturaInvoiceViewState = invoice?.let { invoiceConverter.apply(it) }
                    ?: FacturaInvoiceViewState.EMPTY

                // The comparison is exact and case-sensitive. A null payment or a null mode gives
                // false.
                val isSplitPayment = payment?.paymentMode == "SPLIT"
                // An absent option name is passed to `getPaymentType` as an empty string, and
                // `cardId` is always left blank at this stage.
                val selectedPayment = SelectedPaymentMethod(
                    paymentOptionType = PaymentOptionType.getPaymentType(payment?.paymentOptionName.orEmpty()),
                    isSplitPayment = isSplitPayment,
                    cardId = ""
                )
                // A missing cart or a missing status makes `canCheckout` false. Each total is
                // first turned into a price by `formatPrice` from its cent amount and fraction and
                // then given a currency symbol. `cartAlerts` and the raw `totals` stay null when
                // the cart or those lists are absent, while other collections fall back to empty
                // lists. `totalPricesItem` is always the empty state here.
                val cartPayment = PaymentCartViewState(
                    cartDetail = CartDetail(
                        canCheckout = cart?.status?.toBoolean().orFalse(),
                        cartId = cart?.cartId.orEmpty(),
                        totalProductsCount = cart?.totalProductsCount.orEmpty(),
                        totalProductsQuantityCount = cart?.totalProductsQuantityCount.orEmpty(),
                        cartPrices = cart?.totals?.map { item ->
                            CartPrice(
                                value = currencyNumberFormatter.priceWithCurrencySymbol(
                                    PriceFormatter.formatPrice(
                                        item.total?.centAmount.orEmpty(),
                                        item.total?.fraction.orEmpty()
                                    )
                                ),
                                type = item.type.orEmpty()
                            )
                        }.orEmpty(),
                        cartAlerts = cart?.cartAlerts?.map { cartAlert ->
                            cartAlert.run {
                                // Both previous and current values are formatted even when they
                                // are absent, so the formatter then receives empty cent and
                                // fraction inputs rather than being skipped.
                                Alert(
                                    cartLineId = cartLineId.orEmpty(),
                                    domainName = domain.orEmpty(),
                                    alertCode = alertCode.orEmpty(),
                                    message = message.orEmpty(),
                                    messageType = messageType.orEmpty(),
                                    alertSeverity = alertSeverity.orEmpty(),
                                    previousValue = currencyNumberFormatter.priceWithCurrencySymbol(
                                        PriceFormatter.formatPrice(
                                            previousValue?.centAmount.orEmpty(),
                                            previousValue?.fraction.orEmpty()
                                        )
                                    ),
                                    currentValue = currencyNumberFormatter.priceWithCurrencySymbol(
                                        PriceFormatter.formatPrice(
                                            currentValue?.centAmount.orEmpty(),
                                            currentValue?.fraction.orEmpty()
                                        )
                                    )
                                )
                            }
                        },
                        coupon = Coupon(
                            couponId = cart?.coupon?.couponId.orEmpty(),
                            couponDescription = cart?.coupon?.couponDescription.orEmpty()
                        ),
                        totalPricesItem = TotalPriceViewState.EMPTY,
                        totals = cart?.totals,
                        cartLineIdsWithOriginalInvoiceType = cart?.puntosIncompatibleCartLineIds.orEmpty(),
                        incompatibleCartLinesWithDeliveryGroup = IncompatibleCartLinesWithDeliveryGroup(
                            cmrPoint = cart?.incompatibleCartLinesWithDeliveryGroup?.CMR_POINT?.map {
                                // CMR point groups are mapped field by field with empty defaults.
                                // A missing group list becomes an empty list, not null.
                                CartLineIdWithDeliveryGroupId(
                                    cartLineIds = it.cartLineIds.orEmpty(),
                                    deliveryGroupId = it.deliveryGroupId.orEmpty()
                                )
                            }
                                .orEmpty(),
                            giftCard = cart?.incompatibleCartLinesWithDeliveryGroup?.GIFT_CARD?.map {
                                // Gift card groups use the same mapping as the CMR point groups
                                // above.
                                CartLineIdWithDeliveryGroupId(
                                    cartLineIds = it.cartLineIds.orEmpty(),
                                    deliveryGroupId = it.deliveryGroupId.orEmpty()
                                )
                            }
                                .orEmpty()
                        )
                    ),
                    cartProducts = cartProductViewStateConverter.apply(cart?.cartLines.orEmpty())
                )

                // Only the first invoice type whose name is exactly "FACTURA" is used. If there is
                // none, or the list is null, the empty Factura state applies.
                val facturaViewState = invoiceTypes
                    ?.firstOrNull { (it.name.orEmpty()) == "FACTURA" }
                    ?.run {
                        FacturaViewState(
                            id = name.orEmpty(),
                            isEnabled = statusConverter.apply(status.orEmpty()),
                            isDisabled = disableReasons?.let {
                                // The marketplace converter runs only when disable reasons are
                                // present. Without them, `isDisabled` is false while `isEnabled`
                                // still comes from the status converter.
                                facturaMarketplaceItemConverter.apply(it)
                            } ?: false,
                            disableReasons = disableReasons.orEmpty()
                        )
                    }
                    ?: FacturaViewState.EMPTY

                // These stay null when the response omits them and become empty lists only when
                // the final state is built.
                val cartLinesCreditCardQuotaPromotion = cartLinesWithCmrCreditCardQuotaPromotion?.map {
                    CartLinesCreditCardQuotaPromotion(
                        cartLineId = it.cartLineId.orEmpty(),
                        count = it.count.orEmpty()
                    )
                }
                // This mirrors the mapping above for the external card promotion lines.
                val externalCartLinesCreditCardQuotaPromotion = cartLinesWithExternalCreditCardQuotaPromotion?.map {
                    CartLinesCreditCardQuotaPromotion(
                        cartLineId = it.cartLineId.orEmpty(),
                        count = it.count.orEmpty()
                    )
                }
                // `this.` reaches the data's badge list, because the new local shadows that name.
                // Badge order is kept, and null text or location becomes an empty string.
                val promotionBadges = this.promotionBadges?.map { PromotionBadge(it.text.orEmpty(), it.location.orEmpty() ) }
                // Points are derived from the raw API option list, not from the view states built
                // by the options converter. The qualified `this` picks the converter's own field
                // rather than a member of the data receiver.
                val cmrPuntos = this@PaymentOptionsViewStateConverter.cmrPuntosViewStateConverter.apply(paymentOptions)
                val savedPaymentMethodViewState = savedPaymentMethod?.run {
                    // `savedOptionId` and `savedCardId` here resolve to the locals declared above,
                    // which hold the same values read from this object. `source` comes from the
                    // saved method itself.
                    ApiSavedPaymentMethodViewState(savedOptionId.orEmpty(), savedCardId.orEmpty(), source.orEmpty())
                } ?: ApiSavedPaymentMethodViewState.EMPTY
                // `cardTypeAlerts` is always empty here, because any response with alerts already
                // returned from the first branch.
                ResponseState.Success(
                    PaymentOptionViewState(
                        paymentIntentId = paymentIntentId.orEmpty(),
                        paymentOptions = paymentOptionsViewState.paymentOptions,
                        savedCardId = savedCardId,
                        savedOptionId = savedOptionId,
                        defaultInvoiceType = invoiceType,
                        facturaViewState = facturaViewState,
                        preferredPaymentViewState = paymentOptionsViewState.preferredPaymentViewState,
                        fallbackPaymentViewState = paymentOptionsViewState.fallbackPaymentViewState,
                        selectedPaymentMethod = selectedPayment,
                        cart = cartPayment,
                        invoice = facturaInvoiceViewState,
                        user = userField,
                        cmrCreditCardPromotions = cartLinesCreditCardQuotaPromotion.orEmpty(),
                        externalCreditCardPromotions = externalCartLinesCreditCardQuotaPromotion.orEmpty(),
                        orderId = orderId.orEmpty(),
                        orderNumber = orderNumber.orEmpty(),
                        cardTypeAlerts = emptyList(),
                        cmrPuntos = cmrPuntos,
                        isSplit = isSplitPayment,
                        promotionBadges = promotionBadges.orEmpty(),
                        savedPaymentMethodViewState = savedPaymentMethodViewState
                    )
                )
            }
        } ?: run {
            // A response without data still counts as success and carries the shared empty view
            // state.
            ResponseState.Success(PaymentOptionViewState.EMPTY)
        }
    }
}
