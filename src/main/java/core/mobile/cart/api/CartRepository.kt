/*
 * Sends cart requests through CartApi and turns each reply into a ResponseState of
 * FACartViewState. Every public method joins baseUrl() with the given path, wraps any payload as a
 * JSON body, and passes the call to answer(). On success answer() parses the cart JSON into
 * CartDetail and CartProduct objects through toViewState and toProduct, using price() for every
 * money object; on failure it collects the server's error list. Each request carries cartId so
 * errors can report which cart failed.
 */
package core.mobile.cart.api

import android.content.Context
import cl.obmetro.common.BaseUrlHelper
import com.welderel.checkout.cart.model.AddToCartRequest
import com.welderel.checkout.cart.model.ExtraWarranty
import core.mobile.cart.model.BadgeType
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartItemId
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.CartProductQuantity
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.ErrorBody
import core.mobile.common.ErrorType
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.ShippingInfo
import core.mobile.common.Sticker
import core.mobile.cart.viewstate.FACartViewState
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * The FA cart over Retrofit: [url]s are paths under the backend's base address (the "base_url"
 * setting, read on each request); every answer is the cart as it then stands.
 */
class CartRepository(
    private val context: Context,
    private val api: CartApi,
    private val currencyNumberFormatter: CurrencyNumberFormatter
) {

    /**
     * The setting is read on every call, so a changed base address applies to the next request
     * without rebuilding the repository; a stored null falls back to the default.
     */
    private fun baseUrl(): String = context.getSharedPreferences(BaseUrlHelper.PREFERENCES, Context.MODE_PRIVATE)
        .getString(BaseUrlHelper.BASE_URL, BaseUrlHelper.DEFAULT_BASE_URL) ?: BaseUrlHelper.DEFAULT_BASE_URL

    private fun json(body: JSONObject): RequestBody = body.toString().toRequestBody("application/json".toMediaType())

    /**
     * A GET with no body; its reply goes through the same parsing as every other call.
     */
    fun getCart(url: String, cartId: String) = answer(api.getCart(baseUrl() + url), cartId)

    /** Sets the quantity of each of [cartLineIds]. */
    fun updateQuantity(url: String, cartId: String, cartLineIds: List<String>, quantity: Int) = answer(
        api.patchCart(baseUrl() + url, json(JSONObject().put("cartLines", JSONArray().apply {
            // Every listed line gets the same quantity: ids a and b with 3 give
            // {"cartLines":[{"cartLineId":"a","quantity":3},{"cartLineId":"b","quantity":3}]}.
            cartLineIds.forEach { put(JSONObject().put("cartLineId", it).put("quantity", quantity)) }
        }))), cartId
    )

    /** Deletes [cartLineIds], or moves them to the save-for-later list: [url] says which. */
    fun postCartLines(url: String, cartId: String, cartLineIds: List<String>) =
        answer(api.postCart(baseUrl() + url, json(JSONObject().put("cartLineIds", JSONArray(cartLineIds)))), cartId)

    /**
     * The fields of request.lineItems are sent as one JSON object under "lineItems", not as an
     * array.
     */
    fun addToCart(url: String, cartId: String, request: AddToCartRequest) = answer(
        api.postCart(baseUrl() + url, json(JSONObject()
            .put("stockGeoTypeKey", request.stockGeoTypeKey).put("stockGeoTypeId", request.stockGeoTypeId)
            .put("lineItems", request.lineItems.let {
                JSONObject().put("sellerId", it.sellerId).put("productId", it.productId).put("variantId", it.variantId)
                    .put("offeringId", it.offeringId).put("quantityNumber", it.quantityNumber)
                    .put("quantityUnit", it.quantityUnit).put("priceGroup", it.priceGroup)
            }))), cartId
    )

    /**
     * Transport failures reach onErrorReturn, so the stream emits an Error instead of terminating:
     * IOException becomes NO_INTERNET_CONNECTION, anything else UNKNOWN. Exceptions thrown inside
     * map also land there, so a 2xx body without data.cart ends as UNKNOWN.
     */
    private fun answer(call: Observable<Response<ResponseBody>>, cartId: String): Observable<ResponseState<FACartViewState>> =
        call.map<ResponseState<FACartViewState>> { response ->
            val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
            // body holds the success or the error text, empty when neither exists; an empty
            // success body makes JSONObject throw.
            if (response.isSuccessful) {
                ResponseState.Success(toViewState(JSONObject(body).getJSONObject("data").getJSONObject("cart")))
            } else {
                // A 401 becomes UNAUTHORIZED and every other non-2xx code SERVER; the HTTP code
                // and cartId travel with the error.
                ResponseState.Error(
                    errorType = if (response.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
                    errorBody = try {
                        // A missing "errors" array yields no entries through objects(); a missing
                        // message or code reads as an empty string.
                        JSONObject(body).optJSONArray("errors").objects().map { ErrorBody(message = it.optString("message"), code = it.optString("code")) }
                    } catch (e: Exception) {
                        // An error body that isn't JSON, such as an HTML page or empty text, gives
                        // an empty error list rather than failing the stream.
                        emptyList()
                    },
                    httpErrorCode = response.code(),
                    cartId = cartId
                )
            }
        }.onErrorReturn { error: Throwable ->
            ResponseState.Error(if (error is IOException) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN, cartId = cartId)
        }

    /**
     * Lets optional arrays be read without null checks; getJSONObject throws if an element is not
     * an object.
     */
    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    /**
     * A missing money object shows as empty text; otherwise centAmount and fraction, defaulting to
     * 0 and 1, are formatted and then given the currency symbol.
     */
    private fun price(money: JSONObject?): String = if (money == null) "" else currencyNumberFormatter.priceWithCurrencySymbol(
        PriceFormatter.formatPrice(money.optDouble("centAmount", 0.0), money.optDouble("fraction", 1.0))
    )

    /**
     * warrantyUrl prefixes the base address to the relative path, so a missing warrantyTermsUrl
     * yields just the base address.
     */
    private fun toViewState(cart: JSONObject): FACartViewState = FACartViewState(
        cartDetail = CartDetail(
            cartId = cart.optString("cartId"),
            totalPrice = cart.optJSONArray("totals").objects().map {
                CartPrice(type = it.optString("type"), formattedPrice = price(it.optJSONObject("total")))
            },
            totalProductsQuantityCount = cart.optInt("totalProductsQuantityCount")
        ),
        lineItems = cart.optJSONArray("cartLines").objects().map { toProduct(it, true) },
        saveLaterItems = cart.optJSONArray("saveLaterLines").objects().map { toProduct(it, false) },
        warrantyUrl = baseUrl() + cart.optString("warrantyTermsUrl")
    )

    /**
     * Used for both warranties and services: each entry keeps its variantId, label, formatted
     * price and selected flag.
     */
    private fun extras(array: JSONArray?) = array.objects().map {
        ExtraWarranty(it.optString("variantId"), it.optString("label"), price(it.optJSONObject("price")), it.optBoolean("selected"))
    }

    /**
     * inCart is true for cart lines and false for save-for-later lines; it becomes
     * savedForLaterEnabled.
     */
    private fun toProduct(line: JSONObject, inCart: Boolean): CartProduct {
        // A line without quantity counts as one unit.
        val quantity = line.optInt("quantity", 1)
        val promotion = line.optJSONObject("promotion")
        // hasMaxQuantityReached uses Int.MAX_VALUE when qtyLimit is absent, so it stays false,
        // while qtyLimits then reads 0; quantity 5 with qtyLimit 5 gives true. The price list puts
        // normalPrice under "normal" and price under "promotion".
        return CartProduct(
            cartItemId = CartItemId(line.optString("cartLineId"), line.optString("sellerId"), line.optString("sellerName")),
            displayName = line.optString("displayName"),
            quantity = CartProductQuantity(quantity),
            formattedPrice = price(line.optJSONObject("price")),
            childProducts = line.optJSONArray("childProducts").objects().map {
                // Child products keep only their id, label, variant, type and price.
                CartProduct(
                    cartItemId = CartItemId(cartLineId = it.optString("cartLineId")), displayName = it.optString("label"),
                    productId = it.optString("variantId"), productType = it.optString("productType"),
                    formattedPrice = price(it.optJSONObject("price"))
                )
            },
            productId = line.optString("productId"),
            qtyLimits = line.optInt("qtyLimit"),
            hasMaxQuantityReached = quantity >= line.optInt("qtyLimit", Int.MAX_VALUE),
            savedForLaterEnabled = inCart,
            price = listOf(
                CartPrice("normal", price(line.optJSONObject("normalPrice"))),
                CartPrice("promotion", price(line.optJSONObject("price")))
            ),
            promotionOption = if (promotion == null) CartProduct.PromotionOption.EMPTY else CartProduct.PromotionOption(
                id = promotion.optString("id"),
                description = promotion.optString("description"),
                products = promotion.optJSONArray("products").objects().map {
                    // Promotion products take their normal and promotion prices from their own
                    // normalPrice and promotionPrice fields.
                    CartProduct(
                        displayName = it.optString("displayName"), productId = it.optString("productId"),
                        price = listOf(
                            CartPrice("normal", price(it.optJSONObject("normalPrice"))),
                            CartPrice("promotion", price(it.optJSONObject("promotionPrice")))
                        )
                    )
                }
            ),
            warrantyOption = extras(line.optJSONArray("warranties")).let {
                // A line with no warranties gets WarrantyOption.EMPTY rather than an option
                // holding an empty list.
                if (it.isEmpty()) CartProduct.WarrantyOption.EMPTY else CartProduct.WarrantyOption(it)
            },
            serviceOptions = extras(line.optJSONArray("services")),
            stickers = line.optJSONArray("stickers").objects().map {
                // The sticker type is matched to an enum name ignoring case, so "meat_sticker_hoy"
                // gives MEAT_STICKER_HOY; a missing or unknown type becomes NONE.
                Sticker(BadgeType.values().firstOrNull { type -> type.name.equals(it.optString("type", "NONE"), ignoreCase = true) } ?: BadgeType.NONE, it.optString("text"))
            },
            shippingInfo = line.optJSONArray("shippingInfo").objects().map { ShippingInfo(it.optString("label"), it.optBoolean("enabled")) }
        )
    }
}
