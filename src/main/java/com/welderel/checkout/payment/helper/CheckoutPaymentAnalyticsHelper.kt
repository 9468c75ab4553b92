/*
 * Declares the analytics callbacks that the checkout payment flow uses to report user actions,
 * screen openings and errors, with no behaviour of its own. Most events take the same cart context
 * (alerts, products, the nullable order summary and the cart id), and some add payment details
 * such as installments, bin and user type. The interface holds no state and does not enforce any
 * order between calls, so implementations decide how each event is built and sent.
 */
package com.welderel.checkout.payment.helper

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorBody
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.Card
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SimplePaymentOption

/**
 * Kotlin does not let an overriding function declare its own default values, so the defaults
 * written here apply to every implementation and every caller that leaves those arguments out.
 */
interface CheckoutPaymentAnalyticsHelper {
    /**
     * Only bin and cartId among the trailing parameters have no default, so every call must give
     * them. isSplitPayment and isFromPuntosSplitScreen default to null, which leaves "not given"
     * distinct from false; isFromPuntosSplitScreen is a String here but a Boolean in
     * onOpenPayment.
     */
    fun onCardClicked(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        isSaved: Boolean = false,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        numberOfInstallments: Int = 1,
        isInterestApplied: Boolean = false,
        deferredMonths: Int = 0,
        typeOfUser: String = "Recurrent User",
        bin: String,
        isSplitPayment: Boolean? = null,
        isFromPuntosSplitScreen: String? = null,
        cartId: String
    )

    /**
     * Unlike the click events, this takes no cart alerts, products or order summary, and bin is
     * optional.
     */
    fun onPaymentChanged(
        paymentIntent: PaymentOptionType,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        typeOfUser: String = "Recurrent User",
        bin: String = "",
        cartId: String
    )

    /**
     * Takes the same parameters as onCardClicked without the split-payment and puntos-split
     * values, so changes to one signature may also belong in the other.
     */
    fun onDeleteCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        isSaved: Boolean = false,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        numberOfInstallments: Int = 1,
        isInterestApplied: Boolean = false,
        deferredMonths: Int = 0,
        typeOfUser: String = "Recurrent User",
        bin: String,
        cartId: String
    )

    /**
     * Same parameter list as onSVAClicked; optionSelected has no default, so callers must state
     * whether the option ended up selected.
     */
    fun onFpayWalletClicked(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        numberOfInstallments: Int = 1,
        isInterestApplied: Boolean = false,
        deferredMonths: Int = 0,
        typeOfUser: String = "Recurrent User",
        bin: String,
        optionSelected: Boolean,
        cartId: String
    )

    /**
     * Carries no installment, user-type or bin data, only the cart context and the default flags.
     */
    fun onCashClicked(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        cartId: String
    )

    /**
     * Mirrors onFpayWalletClicked, including the required optionSelected flag.
     */
    fun onSVAClicked(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        numberOfInstallments: Int = 1,
        isInterestApplied: Boolean = false,
        deferredMonths: Int = 0,
        typeOfUser: String = "Recurrent User",
        bin: String,
        optionSelected: Boolean,
        cartId: String
    )

    /**
     * Like onDeleteCard but without bin, so it can be reported without any card number prefix.
     */
    fun onDeleteGiftCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        paymentIntent: PaymentOptionType,
        isSaved: Boolean = false,
        source: String = "CATALYST",
        isPreferred: Boolean = false,
        isNewCard: Boolean = false,
        numberOfInstallments: Int = 1,
        isInterestApplied: Boolean = false,
        deferredMonths: Int = 0,
        typeOfUser: String = "Recurrent User",
        cartId: String
    )

    /**
     * The coupon text is passed alongside the usual cart context.
     */
    fun onCouponApplied(
        coupon: String,
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartId: String
    )

    fun onDeleteCouponCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartId: String
    )

    fun onSavingGiftCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartId: String
    )

    /**
     * No parameter has a default, so every flag must be given. The key is spelled cartID here,
     * which matters for named-argument calls, and both installment lists must be ArrayList rather
     * than any List.
     */
    fun onOpenPayment(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartID: String,
        evar151: HashMap<String, String>,
        paymentOptionsList: List<PaymentOption>,
        typeOfUser: String,
        isSoftLoginFlow: Boolean,
        isStickyPaymentBottomSheetEnabled: Boolean,
        isWordingPricingSummaryEnabled: Boolean,
        isSVAEnabled: Boolean,
        isFpayInstalled: Boolean,
        accountType: String,
        cmrPuntosViewState: CMRPuntosViewState,
        bankValidationStatus: Boolean,
        isFromPuntosSplitScreen: Boolean,
        isHeavyUserFlowEnabled: Boolean,
        areInstallmentsForced: Boolean,
        isHeavyUser: Boolean,
        numberOfInstallmentsCMR: ArrayList<CartLinesCreditCardQuotaPromotion>,
        numberOfInstallmentsExternalCC: ArrayList<CartLinesCreditCardQuotaPromotion>
    )

    /**
     * Differs from onOpenPayment by taking saved cards as a separate list, using
     * SimplePaymentOption for the options and having no isSVAEnabled flag.
     */
    fun onOpenPaymentV2(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        cartID: String,
        evar151: HashMap<String, String>,
        cards: List<Card>,
        paymentOptionsList: List<SimplePaymentOption>,
        typeOfUser: String,
        isSoftLoginFlow: Boolean,
        isStickyPaymentBottomSheetEnabled: Boolean,
        isWordingPricingSummaryEnabled: Boolean,
        isFpayInstalled: Boolean,
        accountType: String,
        cmrPuntosViewState: CMRPuntosViewState,
        bankValidationStatus: Boolean,
        isFromPuntosSplitScreen: Boolean,
        isHeavyUserFlowEnabled: Boolean,
        areInstallmentsForced: Boolean,
        isHeavyUser: Boolean,
        numberOfInstallmentsCMR: ArrayList<CartLinesCreditCardQuotaPromotion>,
        numberOfInstallmentsExternalCC: ArrayList<CartLinesCreditCardQuotaPromotion>
    )

    /**
     * The onPayBy methods from here on share one signature, and isDefault is false unless the
     * caller passes it.
     */
    fun onPayByCMR(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByDebitCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByBFDebitCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByCreditCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByCash(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByFpayWallet(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    fun onPayByGiftCard(
        cartAlerts: List<Alert>,
        cartProducts: List<CartProduct>,
        orderSummaryPrice: CartDetail?,
        isDefault: Boolean = false,
        cartId: String
    )

    /**
     * Generic hook for actions not covered by the typed callbacks; the caller builds the whole
     * context map itself.
     */
    fun trackAction(actionName: String, contextData: HashMap<String, Any>)
    /**
     * This overload takes four strings, and any of them may be null.
     */
    fun errorAnalytics(endpoint: String?, status: String?, message: String?, code: String?)
    /**
     * This overload takes three arguments, an Int HTTP code and a list of ErrorBody. Because the
     * count differs from the four-string form, a call such as errorAnalytics(null, null, null)
     * resolves here.
     */
    fun errorAnalytics(endpoint: String?, httpCode: Int?, errorBody: List<ErrorBody>?)
    fun trackCMRSwitchStatus(switchStatus: Boolean)
    fun trackEditPoints(cartId: String)
    fun trackDniInvalidEvent()
    fun trackDniInvalidErrorEvent()
    fun trackCMRPointsValidation()
    /**
     * Reports whether soft registration on the payment step succeeded, tied to the given cart.
     */
    fun sendSoftRegistrationStatusPayment(isSuccess: Boolean,cartId: String)
}
