/*
 * Implements the payment repository over PaymentApi. Each method puts the base address from shared
 * preferences before the given path, makes the call and turns the answer into a ResponseState
 * stream. Raw answers pass through one of three readers: answer keeps the caller's cart id on
 * errors, the generic answer keeps none, and respond takes the cart id and the reservation alerts
 * from the error body. Typed endpoints map through the injected converters and share failure for
 * errors. Successful bodies are read from their "data" object with org.json into view states, and
 * Moshi parses only the parts the converters need.
 */
package core.mobile.payment.api

import android.content.Context
import cl.obmetro.common.BaseUrlHelper
import com.google.gson.Gson
import com.welderel.checkout.ocp.models.OrderConfirmation
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.cart.model.apiresponse.CartLineIdWithDeliveryGroupId
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.FacturaInvoiceViewState
import core.mobile.payment.viewstate.UserFields
import core.mobile.payment.viewstate.IframeURLViewState
import core.mobile.shipping.model.ReservedDeliveryGroup
import core.mobile.cart.model.Coupon
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.viewstate.FACouponCartViewState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import core.mobile.cart.model.CartItemId
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.CartProductQuantity
import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.ErrorBody
import core.mobile.common.ErrorType
import core.mobile.common.PriceFormatter
import core.mobile.payment.viewstate.ConsentLegalTextViewState
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.CmrRangePoint
import java.util.Locale
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.Amount
import core.mobile.payment.viewstate.PaymentCartViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.PromotionBadge
import core.mobile.payment.viewstate.ValidateGiftCardViewState
import core.mobile.payment.viewstate.SelectedPaymentMethod
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welderel.checkout.payment.converter.CaptureIntentConverter
import com.welderel.checkout.payment.converter.SetPaymentIntentMethodConverter
import core.mobile.cart.model.apiresponse.payment.ApiPaymentOptionsResponse
import com.welderel.checkout.payment.viewstate.PaymentsResponseState
import core.mobile.cart.model.apiresponse.payment.ApiPaymentMethods
import core.mobile.cart.model.apiresponse.payment.Price
import core.mobile.payment.converters.PriceConverter
import core.mobile.payment.converters.SavedCardConverter
import core.mobile.payment.converters.ValidateGiftCardViewStateConverter
import core.mobile.payment.model.SavedCardHolder
import core.mobile.payment.converters.CMRInstallmentAmountConverter
import core.mobile.payment.converters.PaymentCMRInstallmentOptionConverter
import core.mobile.payment.converters.PaymentExternalCCInstallmentOptionConverter
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
import io.reactivex.Observable
import retrofit2.HttpException
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * The payment endpoints over Retrofit. [url] is a path under the backend's base address, the
 * "base_url" setting, read on each request; answers become [PaymentOptionViewState]s.
 */
class PaymentRepository(
    private val context: Context,
    private val api: PaymentApi,
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val priceConverter: PriceConverter,
    private val savedCardConverter: SavedCardConverter,
    private val captureIntentConverter: CaptureIntentConverter,
    private val validateGiftCardViewStateConverter: ValidateGiftCardViewStateConverter,
    private val setPaymentIntentMethodConverter: SetPaymentIntentMethodConverter
) : PaymentRepositoryInterface {

    /** Reads the answers' parts that the first commit's converters take. */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * This is read again on every request, so a base address changed in preferences takes effect
     * on the next call. A missing or null value falls back to the default address.
     */
    private fun baseUrl(): String = context.getSharedPreferences(BaseUrlHelper.PREFERENCES, Context.MODE_PRIVATE)
        .getString(BaseUrlHelper.BASE_URL, BaseUrlHelper.DEFAULT_BASE_URL) ?: BaseUrlHelper.DEFAULT_BASE_URL

    /**
     * The cart id is passed on so that an error state names the cart this request was about.
     */
    override fun getPaymentOptions(
        url: String,
        payload: GetPaymentOptionsBody,
        headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentsViewState>> =
        answer(api.getPaymentOptions(baseUrl() + url, payload, headerMap), payload.cartId)

    /**
     * Both branches make the same call. Only the reading of a successful body differs, because the
     * PSE type needs its intent, method, invoice and user filled from the converter.
     */
    override fun setPaymentIntentMethod(
        url: String,
        payload: SetPaymentIntentMethod,
        headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentsViewState>> =
        if (payload.paymentOptionType == PaymentOptionType.PSE.name) {
            // Passing read replaces the default parsing of the body string, and convert is then
            // unused.
            answer(api.setPaymentIntentMethod(baseUrl() + url, payload, headerMap), "", read = ::pseMethodAnswer)
        } else {
            // The default read takes "data" (or an empty object) and builds the state through
            // toViewState.
            answer(api.setPaymentIntentMethod(baseUrl() + url, payload, headerMap), "")
        }

    /**
     * The PSE method's answer, read as the payment-options answer and handed on by
     * [setPaymentIntentMethodConverter]: the intent, the method set, the invoice and the user come
     * from its data; the options, cart and CMR Puntos are read as for every other answer. An
     * answer without data gives empty fields, as every other answer does.
     */
    private fun pseMethodAnswer(body: String): PaymentsViewState {
        // The body is parsed a second time with Moshi into the options answer, so
        // setPaymentIntentMethodConverter sees the full typed model.
        val state = setPaymentIntentMethodConverter.apply(moshi.adapter(ApiPaymentOptionsResponse::class.java).fromJson(body))
        // Any result other than Success, or a Success without a response, leaves data null. Every
        // field copied below then falls back to "", EMPTY or false.
        val data = (state as? PaymentsResponseState.Success)?.response?.data
        // Options, cart and points still come from the org.json reading of the same body's "data".
        // Only the listed fields are overwritten with the converter's values.
        return toViewState(JSONObject(body).optJSONObject("data") ?: JSONObject()).copy(
            paymentIntentId = data?.paymentIntentId.orEmpty(),
            savedCardId = data?.savedCardId.orEmpty(),
            selectedPaymentMethod = SelectedPaymentMethod(
                paymentOptionType = PaymentOptionType.getPaymentType(data?.payment?.paymentOptionName.orEmpty()),
                cardId = data?.payment?.cardId.orEmpty()
            ),
            facturaInvoiceViewState = data?.invoice?.let {
                // Missing invoice fields become "" through orEmpty.
                FacturaInvoiceViewState(it.invoiceType.orEmpty(), it.companyName.orEmpty(), it.documentNumber.orEmpty())
            } ?: FacturaInvoiceViewState.EMPTY,
            user = UserFields(isDNIVerifyRequired = data?.user?.isDNIVerifyRequired == true)
        )
    }

    /**
     * A new PaymentCMRInstallmentOptionConverter is built for each call. HTTP and network failures
     * are turned into error states by failure.
     */
    override fun getCMRCardInstallmentList(
        url: String, cardId: String, headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentInstallmentsCMRCardViewState>> =
        api.getCmrCreditCardInstallments(baseUrl() + url, cardId, headerMap)
            .map(PaymentCMRInstallmentOptionConverter()).onErrorReturn { failure(it) }

    /**
     * The installment count, deferred month, card and source go as query parameters. The amount is
     * formatted through the currency formatter.
     */
    override fun getCMRInstallmentAmount(
        url: String, installments: Int, deferredMonth: Int, cardId: String, source: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<CMRInstallmentAmountViewState>> =
        api.getCmrCreditCardInstallmentAmount(baseUrl() + url, installments, deferredMonth, cardId, source, headerMap)
            .map(CMRInstallmentAmountConverter(currencyNumberFormatter)).onErrorReturn { failure(it) }

    /**
     * Consent calls go without headers. A missing "templates" array gives an empty list, not an
     * error.
     */
    override fun getConsentTemplates(url: String): Observable<ResponseState<List<CatalystConsentTemplateViewState>>> =
        answer(api.getConsent(baseUrl() + url, emptyMap())) { data ->
            data.optJSONArray("templates").objects().map {
                // Each template keeps its id, text and mandatory flag, and the last field starts
                // as false for every template.
                CatalystConsentTemplateViewState(it.optString("templateId"), it.optString("displayText"), it.optBoolean("isMandatory"), false)
            }
        }

    /**
     * Uses the same consent endpoint, taking only "legalText", which is "" when absent.
     */
    override fun getConsentLegalText(url: String): Observable<ResponseState<ConsentLegalTextViewState>> =
        answer(api.getConsent(baseUrl() + url, emptyMap())) { ConsentLegalTextViewState(it.optString("legalText")) }

    /**
     * Works like the installment list above but with the external-card converter.
     */
    override fun getExternalCreditCardInstallmentList(
        url: String, cardId: String, headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentInstallmentsExternalCCViewState>> =
        api.getExternalCreditCardInstallments(baseUrl() + url, cardId, headerMap)
            .map(PaymentExternalCCInstallmentOptionConverter()).onErrorReturn { failure(it) }

    /** A failed call of a typed endpoint: the server's errors, or no connection. */
    private fun failure(error: Throwable): ResponseState.Error = when (error) {
        is HttpException -> ResponseState.Error(
            errorType = if (error.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
            errorBody = errorBodies(error.response()?.errorBody()?.string().orEmpty()),
            httpErrorCode = error.code()
        )
        is IOException -> ResponseState.Error(ErrorType.NO_INTERNET_CONNECTION)
        else -> ResponseState.Error(ErrorType.UNKNOWN)
    }

    /**
     * The call is sent with no headers. A converter Success whose response is null is still
     * reported as a SERVER error, and a converter Error keeps only its type.
     */
    override fun createCaptureIntent(
        url: String, paymentOptionType: String, successUrl: String, failureUrl: String
    ): Observable<ResponseState<PaymentsViewState>> = api.createCaptureIntent(
        baseUrl() + url,
        mapOf("paymentOptionType" to paymentOptionType, "successUrl" to successUrl, "failureUrl" to failureUrl),
        emptyMap()
    ).map<ResponseState<PaymentsViewState>> { response ->
        when (val state = captureIntentConverter.apply(response)) {
            is PaymentsResponseState.Success -> state.response?.let { ResponseState.Success(it) } ?: ResponseState.Error(ErrorType.SERVER)
            is PaymentsResponseState.Error -> ResponseState.Error(state.errorType)
        }
    }.onErrorReturn { failure(it) }

    /**
     * The answer has no cart id to report on failure, so "" is passed.
     */
    override fun saveCard(url: String, captureIntentId: String, paymentOptionType: String, headerMap: Map<String, String>) =
        answer(api.saveCard(baseUrl() + url, mapOf("captureIntentId" to captureIntentId, "paymentOptionType" to paymentOptionType), headerMap), "")

    /**
     * Sends an empty header map, and its answer is read as a payment state like the others.
     */
    override fun cancelBancoWelderelPayment(url: String) = answer(api.cancelBancoWelderelPayment(baseUrl() + url, emptyMap()), "")

    /**
     * This is the reader for raw answers that become PaymentsViewState. The body is taken from
     * body() on success and errorBody() otherwise, "" when absent. A throwable from the call, or
     * from parsing inside read, becomes an error state that still carries cartId.
     */
    private fun answer(
        call: Observable<Response<ResponseBody>>,
        cartId: String,
        convert: (JSONObject) -> PaymentsViewState = { toViewState(it) },
        read: (String) -> PaymentsViewState = { convert(JSONObject(it).optJSONObject("data") ?: JSONObject()) }
    ): Observable<ResponseState<PaymentsViewState>> =
        call.map<ResponseState<PaymentsViewState>> { response ->
            val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
            // For example, a 401 gives UNAUTHORIZED and a 500 gives SERVER, each with the parsed
            // "errors" list. An empty or non-JSON success body makes read throw, which surfaces as
            // UNKNOWN.
            when {
                response.isSuccessful -> ResponseState.Success(read(body))
                else -> ResponseState.Error(
                    errorType = if (response.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
                    errorBody = errorBodies(body),
                    httpErrorCode = response.code(),
                    cartId = cartId
                )
            }
        }.onErrorReturn { error: Throwable ->
            ResponseState.Error(if (error is IOException) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN, cartId = cartId)
        }

    /**
     * Only "message" and "code" are read from each entry, so title stays "".
     */
    private fun errorBodies(body: String): List<ErrorBody> = try {
        JSONObject(body).optJSONArray("errors").objects().map {
            ErrorBody(message = it.optString("message"), code = it.optString("code"))
        }
    } catch (e: Exception) {
        // A body that is not a JSON object, or has non-object entries, yields no error bodies
        // rather than failing the error state.
        emptyList()
    }

    /**
     * A null array gives an empty range, so the !! is reached only when the array exists.
     */
    private fun JSONArray?.strings(): List<String> = (0 until (this?.length() ?: 0)).map { this!!.getString(it) }

    /**
     * A null array gives an empty list. An element that is not an object throws, and the enclosing
     * stream turns that into an error state.
     */
    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    /**
     * A missing amount object gives "", and missing fields default to a centAmount of 0 and a
     * fraction of 1. For example, centAmount 1999000 and fraction 100 give "19.990", and then "$
     * 19.990", or "S/ 19.990" for PE.
     */
    private fun price(money: JSONObject?): String = if (money == null) "" else currencyNumberFormatter.priceWithCurrencySymbol(
        PriceFormatter.formatPrice(money.optDouble("centAmount", 0.0), money.optDouble("fraction", 1.0))
    )

    /**
     * This builds the payment state from an answer's "data". Any key that is absent falls back to
     * "", an empty list or the EMPTY value of its field.
     */
    private fun toViewState(data: JSONObject): PaymentOptionViewState {
        // Without a "payment" object, the option type is looked up from "" and the card id is "".
        val payment = data.optJSONObject("payment")
        // The copy starts from EMPTY, so fields not set here keep their EMPTY values.
        return PaymentOptionViewState.EMPTY.copy(
            paymentIntentId = data.optString("paymentIntentId"),
            optionsList = data.optJSONArray("paymentOptions").objects().map { toPaymentOption(it) },
            savedCardId = data.optString("savedCardId"),
            selectedPaymentMethod = SelectedPaymentMethod(
                paymentOptionType = PaymentOptionType.getPaymentType(payment?.optString("paymentOptionName").orEmpty()),
                cardId = payment?.optString("cardId").orEmpty()
            ),
            cartViewState = toCart(data.optJSONObject("cart") ?: JSONObject()),
            cmrPuntosViewState = toCmrPuntos(data.optJSONObject("cmrPuntos")),
            facturaInvoiceViewState = data.optJSONObject("invoice")?.let {
                // optString gives "" for any invoice field that is absent.
                FacturaInvoiceViewState(it.optString("invoiceType"), it.optString("companyName"), it.optString("documentNumber"))
            } ?: FacturaInvoiceViewState.EMPTY,
            user = UserFields(isDNIVerifyRequired = data.optJSONObject("user")?.optBoolean("isDNIVerifyRequired") == true)
        )
    }

    /** The user's CMR Puntos (none without a balance); a relative validation page is one of this server's. */
    private fun toCmrPuntos(puntos: JSONObject?): CMRPuntosViewState {
        // Without a "points" key there is no balance, and the whole points state is EMPTY even if
        // other keys are present.
        if (puntos == null || !puntos.has("points")) return CMRPuntosViewState.EMPTY
        // Each count gets a grouped form and a money form with fraction 1. For example, 12345
        // becomes "12.345" and "$ 12.345", or "S/ 12.345" for PE.
        fun range(points: Long) = CmrRangePoint(points, String.format(Locale("es", "CL"), "%,d", points),
            price(JSONObject().put("centAmount", points).put("fraction", 1)))
        // The balance uses the same three forms as each range entry below.
        val balance = range(puntos.optLong("points"))
        // A validation address that is empty or begins with "http" is kept as is, and any other
        // address gets the base address put before it. A missing "rangePoints" array gives no
        // ranges.
        return CMRPuntosViewState(
            cardId = puntos.optString("cardId"),
            paymentOptionId = puntos.optString("paymentOptionId"),
            isUserValidated = puntos.optBoolean("isUserValidated"),
            validationUrl = puntos.optString("validationUrl").let { if (it.isEmpty() || it.startsWith("http")) it else baseUrl() + it },
            points = balance.points,
            pointsInDecimal = balance.pointsInDecimal,
            balanceInPesos = balance.balanceInPesos,
            rangePoints = puntos.optJSONArray("rangePoints").let { list -> (0 until (list?.length() ?: 0)).map { range(list!!.getLong(it)) } }
        )
    }

    /**
     * Builds a single option from its JSON, combining org.json reads with Moshi-parsed prices and
     * cards.
     */
    private fun toPaymentOption(option: JSONObject): PaymentOption {
        // The option type read here also drives isCMR on the saved cards and the price holder's
        // choice.
        val type = PaymentOptionType.getPaymentType(option.optString("type"))
        val prices = option.optJSONArray("prices").objects()
        // The first price typed "NORMAL" and the first typed "CMR" are found, and either can be
        // null.
        val normal = prices.firstOrNull { it.optString("type") == "NORMAL" }?.optJSONObject("amount")
        val cmr = prices.firstOrNull { it.optString("type") == "CMR" }?.optJSONObject("amount")
        // This is the raw text of "discountPercentage", "" when absent, and it is not parsed as a
        // number.
        val discount = option.optString("discountPercentage")
        // The same "prices" array is parsed again with Moshi into Price models, where unknown keys
        // such as "type" are ignored. A missing array gives an empty list for the converter.
        val pricesHolder = priceConverter.apply(
            option.optJSONArray("prices")?.let { moshi.adapter<List<Price>>(Types.newParameterizedType(List::class.java, Price::class.java)).fromJson(it.toString()) }.orEmpty(),
            type
        )
        // Without a "paymentMethods" object, or if Moshi yields null, the option has no saved
        // cards or gift cards.
        val savedCards = option.optJSONObject("paymentMethods")?.let { methods ->
            moshi.adapter(ApiPaymentMethods::class.java).fromJson(methods.toString())?.let { savedCardConverter.apply(it) }
        } ?: SavedCardHolder(emptyList(), emptyList())
        // Enabled only when the status is exactly "ENABLED". Disabled reasons and promotion badges
        // are left empty here whatever the JSON holds.
        return PaymentOption(
            id = option.optString("id"),
            type = type,
            price1 = pricesHolder.price1,
            price2 = pricesHolder.price2,
            shouldShowPrice1OpportunityIcon = pricesHolder.shouldShowPrice1OpportunityIcon,
            shouldShowPrice2OpportunityIcon = pricesHolder.shouldShowPrice2OpportunityIcon,
            isEnabled = option.optString("status") == "ENABLED",
            savedGiftCardList = savedCards.savedGiftCards,
            savedcardList = savedCards.savedCards.map {
                // Each saved card is marked as a CMR card when the option's type is
                // CMR_CREDIT_CARD. A card without its own option id takes this option's id, and
                // every card gets both formatted prices.
                it.copy(
                    isCMR = type == PaymentOptionType.CMR_CREDIT_CARD,
                    paymentOptionIdForPaymentIntentMethodCreation = it.paymentOptionIdForPaymentIntentMethodCreation.ifEmpty { option.optString("id") },
                    normalPrice = price(normal),
                    cmrPrice = price(cmr)
                )
            },
            amount = Amount(
                currency = "",
                amount = (cmr ?: normal)?.optDouble("centAmount", 0.0) ?: 0.0,
                fraction = (cmr ?: normal)?.optDouble("fraction", 1.0) ?: 1.0,
                discountPercentage = discount,
                formatted = price(cmr ?: normal)
            ),
            disabledReason = emptyList(),
            discountPercentageForFpayWallet = pricesHolder.discountPercentageForFpayWallet,
            promotionBadges = PromotionBadge.EMPTY
        )
    }

    /**
     * Builds the cart's totals, coupon, incompatible lines and lines. An empty object gives an
     * empty cart with "" ids.
     */
    private fun toCart(cart: JSONObject): PaymentCartViewState = PaymentCartViewState(
        cartDetail = CartDetail(
            cartId = cart.optString("cartId"),
            totalPrice = cart.optJSONArray("totals").objects().map {
                // Each total keeps its type and is formatted through price, so a missing "total"
                // gives "".
                CartPrice(type = it.optString("type"), formattedPrice = price(it.optJSONObject("total")))
            },
            totalProductsQuantityCount = cart.optInt("totalProductsQuantityCount"),
            coupon = cart.optJSONObject("coupon")?.let { Coupon(it.optString("couponId"), it.optString("couponDescription")) } ?: Coupon(),
            puntosIncompatibleCartLineIds = cart.optJSONArray("puntosIncompatibleCartLineIds").strings(),
            incompatibleCartLinesWithDeliveryGroup = IncompatibleCartLinesWithDeliveryGroup(
                cart.optJSONObject("incompatibleCartLinesWithDeliveryGroup")?.optJSONArray("CMR_POINT").objects().map {
                    // Only the "CMR_POINT" entry of the incompatible-lines object is read, and
                    // each delivery group keeps its line ids.
                    CartLineIdWithDeliveryGroupId(it.optJSONArray("cartLineIds").strings(), it.optString("deliveryGroupId"))
                }
            )
        ),
        cartProducts = cart.optJSONArray("cartLines").objects().map {
            // Each line gets only its id, name, quantity (1 when absent) and formatted price.
            // Every other CartProduct field keeps its default.
            CartProduct(
                cartItemId = CartItemId(cartLineId = it.optString("cartLineId")),
                displayName = it.optString("displayName"),
                quantity = CartProductQuantity(it.optInt("quantity", 1)),
                formattedPrice = price(it.optJSONObject("price"))
            )
        }
    )

    /**
     * The number and PIN are posted, and the answer is read as the payment state with no cart id
     * for errors.
     */
    override fun saveGiftCard(url: String, giftCardNumber: String, pin: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        answer(api.postGiftCard(baseUrl() + url, GiftCardBody(giftCardNumber, pin), headerMap), "")

    /**
     * The answer comes back typed and goes straight to the gift card converter. Failures pass
     * through failure.
     */
    override fun validateGiftCard(url: String, giftCardNumber: String, pin: String, headerMap: Map<String, String>): Observable<ResponseState<ValidateGiftCardViewState>> =
        api.validateGiftCard(baseUrl() + url, GiftCardBody(giftCardNumber, pin), headerMap)
            .map(validateGiftCardViewStateConverter).onErrorReturn { failure(it) }

    /**
     * Deleting a card returns the payment state, so the screen is refreshed from its answer.
     */
    override fun deleteCard(url: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        answer(api.deleteCard(baseUrl() + url, headerMap), "")

    /**
     * The guest's document is the only body entry.
     */
    override fun fetchGuestSavedCards(url: String, document: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        answer(api.fetchGuestSavedCards(baseUrl() + url, mapOf("document" to document), headerMap), "")

    /**
     * Clears the methods set on the intent and returns the resulting payment state.
     */
    override fun deletePaymentIntentMethods(url: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        answer(api.deletePaymentIntentMethods(baseUrl() + url, headerMap), "")

    /** Like [answer], with the answer's data read by [read]. */
    private fun <T> answer(call: Observable<Response<ResponseBody>>, read: (JSONObject) -> T): Observable<ResponseState<T>> =
        call.map<ResponseState<T>> { response ->
            val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
            // Unlike the first answer reader, an error here carries no cart id and no alerts.
            if (response.isSuccessful) ResponseState.Success(read(JSONObject(body).optJSONObject("data") ?: JSONObject()))
            else ResponseState.Error(
                errorType = if (response.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
                errorBody = errorBodies(body),
                httpErrorCode = response.code()
            )
        }.onErrorReturn { error: Throwable ->
            ResponseState.Error(if (error is IOException) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN)
        }

    /**
     * The card page's address is read from "iFrameUrl", which is "" when absent.
     */
    override fun commitPaymentIntentMethod(
        url: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<IframeURLViewState>> =
        respond(api.commitPaymentIntent(baseUrl() + url, headerMap)) { IframeURLViewState(it.optString("iFrameUrl")) }

    /**
     * The token is put first in the map, so a payload that also has "fpayToken" overrides it. For
     * example, a token of "a" with a payload of {"fpayToken": "b"} sends "b".
     */
    override fun createOrder(
        url: String,
        headerMap: Map<String, String>,
        fpayToken: String,
        payload: Map<String, String>
    ): Observable<ResponseState<CreateOrderResponseViewState>> =
        respond(api.createOrder(baseUrl() + url, mapOf("fpayToken" to fpayToken) + payload, headerMap)) {
            // Each field is "" when the answer omits it.
            CreateOrderResponseViewState(it.optString("orderNumber"), it.optString("partialCartId"), it.optString("redirectUrl"))
        }

    /**
     * On failure, the cart id and the reservation alerts are taken from the error body.
     */
    override fun getOrderDetail(
        url: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<OrderConfirmation>> =
        respond(api.getOrder(baseUrl() + url, headerMap)) {
            // The extracted data is wrapped again under "data" before Gson reads it, so only that
            // part of the answer reaches the OrderConfirmation.
            Gson().fromJson(JSONObject().put("data", it).toString(), OrderConfirmation::class.java)
        }

    /**
     * The reservation's number, status, delivery groups and alerts come from "data". On failure,
     * respond adds the error body's reservation alerts.
     */
    override fun reserveDeliveryGroup(
        url: String,
        payload: Map<String, Any>,
        headerMap: Map<String, String>
    ): Observable<ResponseState<FAReservedDeliverygroupViewState>> =
        respond(api.reserveDeliveryGroup(baseUrl() + url, payload, headerMap)) { data ->
            FAReservedDeliverygroupViewState(
                reservationNumber = data.optString("reservationNumber"),
                reservationStatus = data.optString("status"),
                reservedDeliveryGroup = data.optJSONArray("deliveryGroups").objects().map { group ->
                    ReservedDeliveryGroup(
                        deliveryGroupId = group.optString("deliveryGroupId"),
                        status = group.optString("status"),
                        deliveryDate = group.optString("deliveryDate"),
                        productNames = group.optJSONArray("productNames").let { names -> (0 until (names?.length() ?: 0)).map { names!!.getString(it) } }
                    )
                },
                alertList = alerts(data.optJSONArray("alerts"))
            )
        }

    /**
     * The answer's cart and payment options become the coupon cart state.
     */
    override fun addCoupon(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<CartViewState>> =
        respond(api.addCoupon(baseUrl() + url, payload, headerMap)) { couponCart(it) }

    /**
     * Removing a coupon yields the same coupon cart state as adding one.
     */
    override fun removeCoupon(url: String, headerMap: Map<String, String>): Observable<ResponseState<CartViewState>> =
        respond(api.removeCoupon(baseUrl() + url, headerMap)) { couponCart(it) }

    /**
     * The cart is parsed with toCart and the options with toPaymentOption, so the options match
     * those of the payment state.
     */
    private fun couponCart(data: JSONObject): CartViewState {
        val cart = toCart(data.optJSONObject("cart") ?: JSONObject())
        return FACouponCartViewState(cart.cartDetail, cart.cartProducts, data.optJSONArray("paymentOptions").objects().map { toPaymentOption(it) })
    }

    /**
     * The guest's answer is read like any payment-options answer.
     */
    override fun saveGuestUser(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        respond(api.saveGuestUser(baseUrl() + url, payload, headerMap)) { toViewState(it) }

    /**
     * The invoice's answer is read as the payment state.
     */
    override fun saveInvoice(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        respond(api.saveInvoice(baseUrl() + url, payload, headerMap)) { toViewState(it) }

    /**
     * The new document goes under "dni", and the answer becomes the payment state.
     */
    override fun updateUserDni(url: String, dni: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>> =
        respond(api.updateUserDni(baseUrl() + url, mapOf("dni" to dni), headerMap)) { toViewState(it) }

    /**
     * Each bank becomes a code-and-name pair, and a missing "banks" array gives an empty list.
     */
    override fun getPseBanks(url: String, headerMap: Map<String, String>): Observable<ResponseState<List<Pair<String, String>>>> =
        respond(api.getPseBanks(baseUrl() + url, headerMap)) { data ->
            data.optJSONArray("banks").objects().map { it.optString("code") to it.optString("name") }
        }

    /**
     * A null list gives no alerts, and each missing field becomes "".
     */
    private fun alerts(list: JSONArray?): List<Alert> =
        list.objects().map { Alert(it.optString("alertCode"), it.optString("cartLineId"), it.optString("message")) }

    /** The answer's "data" made into [T] by [convert]; a failure keeps the errors and reservation alerts sent. */
    private fun <T> respond(call: Observable<Response<ResponseBody>>, convert: (JSONObject) -> T): Observable<ResponseState<T>> =
        call.map<ResponseState<T>> { response ->
            val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
            // A success whose body is not JSON makes JSONObject throw, and onErrorReturn then
            // reports UNKNOWN.
            if (response.isSuccessful) {
                ResponseState.Success(convert(JSONObject(body).optJSONObject("data") ?: JSONObject()))
            } else {
                // An error body that does not parse becomes an empty object, so the cart id is ""
                // and there are no alerts.
                val json = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
                // Here the cart id comes from the error body's top-level "cartId", not from the
                // caller.
                ResponseState.Error(
                    errorType = if (response.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
                    errorBody = errorBodies(body),
                    httpErrorCode = response.code(),
                    cartId = json.optString("cartId"),
                    reservationAlerts = alerts(json.optJSONArray("reservationAlerts"))
                )
            }
        }.onErrorReturn { error: Throwable ->
            ResponseState.Error(if (error is IOException) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN)
        }

    /**
     * Reads "exists" from the answer, so a missing key means no account.
     */
    override fun hasCiamAccount(url: String, email: String): Observable<ResponseState<Boolean>> =
        respond(api.getCiamAccount(baseUrl() + url, email)) { it.optBoolean("exists") }

    /**
     * A 2xx answer gives Success(Unit) and its data is not read. Other statuses still give the
     * error state with the parsed errors.
     */
    override fun postCiam(url: String, payload: Map<String, Any>): Observable<ResponseState<Unit>> =
        respond(api.postCiam(baseUrl() + url, payload)) { }
}
