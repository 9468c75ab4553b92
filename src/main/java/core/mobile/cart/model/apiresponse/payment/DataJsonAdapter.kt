/*
 * Converts between a JSON object and Data with Moshi, one field at a time. The constructor asks
 * Moshi once for a delegate adapter for each field type. fromJson walks the object's names,
 * matches each against a fixed option table by index, hands the value to the delegate for that
 * type, and then builds Data from whatever was read. toJson does the reverse and writes all
 * eighteen keys in table order. Some delegates are shared: one String adapter serves five fields,
 * and one list adapter serves both quota-promotion line lists.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.mobile.cart.model.apiresponse.Cart

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
/**
 * Every delegate is looked up from the given Moshi instance while this adapter is built and is
 * never reassigned, so an instance keeps no state between calls.
 */
public class DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    /**
     * The position of each name here is the index selectName returns for it, and the when branches
     * in fromJson rely on that exact order. Inserting a name in the middle would shift every later
     * branch. For example, "cart" is entry 10, so a "cart" key lands in branch 10. Keys are
     * matched on their exact text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentIntentId",
        "paymentOptions",
        "cardId",
        "savedPaymentMethod",
        "defaultInvoiceType",
        "invoiceTypes",
        "invoice",
        "preferredPayment",
        "fallbackPayment",
        "payment",
        "cart",
        "user",
        "cartLinesWithCmrCreditCardQuotaPromotion",
        "cartLinesWithExternalCreditCardQuotaPromotion",
        "orderId",
        "orderNumber",
        "alerts",
        "promotionBadges",
    )

    /**
     * This one adapter serves all five String fields (paymentIntentId, cardId, defaultInvoiceType,
     * orderId, orderNumber), even though the label names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentIntentId",
    )

    /**
     * Types.newParameterizedType builds List<PaymentOption> at runtime, because List::class.java
     * alone carries no element type for Moshi to resolve. The other list adapters below follow the
     * same pattern.
     */
    private val nullableListOfPaymentOptionAdapter: JsonAdapter<List<PaymentOption>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentOption::class.java),
            emptySet(),
            "paymentOptions",
        )

    private val nullableApiSavedPaymentMethodAdapter:
        JsonAdapter<ApiSavedPaymentMethod?> = moshi.adapter(
            ApiSavedPaymentMethod::class.java,
            emptySet(),
            "savedPaymentMethod",
        )

    private val nullableListOfApiInvoiceTypesAdapter:
        JsonAdapter<List<ApiInvoiceTypes>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiInvoiceTypes::class.java),
            emptySet(),
            "invoiceTypes",
        )

    private val nullableInvoiceAdapter: JsonAdapter<Invoice?> = moshi.adapter(
        Invoice::class.java,
        emptySet(),
        "invoice",
    )

    private val nullableApiPreferredOptionsAdapter:
        JsonAdapter<ApiPreferredOptions?> = moshi.adapter(
            ApiPreferredOptions::class.java,
            emptySet(),
            "preferredPayment",
        )

    private val nullableApiFallBackOptionsAdapter:
        JsonAdapter<ApiFallBackOptions?> = moshi.adapter(
            ApiFallBackOptions::class.java,
            emptySet(),
            "fallbackPayment",
        )

    private val nullableApiPaymentAdapter: JsonAdapter<ApiPayment?> = moshi.adapter(
        ApiPayment::class.java,
        emptySet(),
        "payment",
    )

    private val nullableCartAdapter: JsonAdapter<Cart?> = moshi.adapter(
        Cart::class.java,
        emptySet(),
        "cart",
    )

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java,
        emptySet(),
        "user",
    )

    /**
     * Shared by keys 12 and 13, the Cmr and External quota-promotion line lists, because both hold
     * the same element type.
     */
    private val nullableListOfCartLinesCreditCardQuotaPromotionAdapter:
        JsonAdapter<List<CartLinesCreditCardQuotaPromotion>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartLinesCreditCardQuotaPromotion::class.java,
            ),
            emptySet(),
            "cartLinesWithCmrCreditCardQuotaPromotion",
        )

    private val nullableListOfCardTypeMismatchAlertAdapter:
        JsonAdapter<List<CardTypeMismatchAlert>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CardTypeMismatchAlert::class.java,
            ),
            emptySet(),
            "alerts",
        )

    private val nullableListOfPromotionBadgesAdapter: JsonAdapter<List<PromotionBadges>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PromotionBadges::class.java),
            emptySet(),
            "promotionBadges",
        )

    /**
     * Every local starts null, so a key absent from the JSON leaves that property null in the
     * result. A key that appears twice is read twice, and the later value wins.
     */
    override fun fromJson(reader: JsonReader): Data {
        var paymentIntentId: String? = null
        var paymentOptions: List<PaymentOption>? = null
        var savedCardId: String? = null
        var savedPaymentMethod: ApiSavedPaymentMethod? = null
        var defaultInvoiceType: String? = null
        var invoiceTypes: List<ApiInvoiceTypes>? = null
        var invoice: Invoice? = null
        var preferredPayment: ApiPreferredOptions? = null
        var fallbackPayment: ApiFallBackOptions? = null
        var payment: ApiPayment? = null
        var cart: Cart? = null
        var user: User? = null
        var cartLinesWithCmrCreditCardQuotaPromotion: List<CartLinesCreditCardQuotaPromotion>? = null
        var cartLinesWithExternalCreditCardQuotaPromotion:
            List<CartLinesCreditCardQuotaPromotion>? = null
        var orderId: String? = null
        var orderNumber: String? = null
        var alerts: List<CardTypeMismatchAlert>? = null
        var promotionBadges: List<PromotionBadges>? = null

        // beginObject fails with Moshi's JsonDataException when the next token is not an object,
        // for example a top-level array or string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key and -1 for any other key. Those
            // are the only values, so the branches below cover every case.
            when (reader.selectName(options)) {
                0 -> paymentIntentId = nullableStringAdapter.fromJson(reader)

                1 -> paymentOptions = nullableListOfPaymentOptionAdapter.fromJson(reader)

                // The wire key "cardId" is stored in savedCardId, so the JSON name and the
                // property name differ here and in toJson.
                2 -> savedCardId = nullableStringAdapter.fromJson(reader)

                3 -> savedPaymentMethod = nullableApiSavedPaymentMethodAdapter.fromJson(reader)

                4 -> defaultInvoiceType = nullableStringAdapter.fromJson(reader)

                5 -> invoiceTypes = nullableListOfApiInvoiceTypesAdapter.fromJson(reader)

                6 -> invoice = nullableInvoiceAdapter.fromJson(reader)

                7 -> preferredPayment = nullableApiPreferredOptionsAdapter.fromJson(reader)

                8 -> fallbackPayment = nullableApiFallBackOptionsAdapter.fromJson(reader)

                9 -> payment = nullableApiPaymentAdapter.fromJson(reader)

                10 -> cart = nullableCartAdapter.fromJson(reader)

                11 -> user = nullableUserAdapter.fromJson(reader)

                // Keys 12 and 13 both go through the same list adapter, but each fills its own
                // local, so the two lists stay separate.
                12 -> cartLinesWithCmrCreditCardQuotaPromotion =
                    nullableListOfCartLinesCreditCardQuotaPromotionAdapter.fromJson(reader)

                13 -> cartLinesWithExternalCreditCardQuotaPromotion =
                    nullableListOfCartLinesCreditCardQuotaPromotionAdapter.fromJson(reader)

                14 -> orderId = nullableStringAdapter.fromJson(reader)

                15 -> orderNumber = nullableStringAdapter.fromJson(reader)

                16 -> alerts = nullableListOfCardTypeMismatchAlertAdapter.fromJson(reader)

                17 -> promotionBadges = nullableListOfPromotionBadgesAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped first.
                    // skipValue then discards the whole value, nested arrays or objects included,
                    // so unknown keys are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace; it can only be called once hasNext reports that no
        // names remain.
        reader.endObject()
        // The arguments are passed by position, so their order must follow the parameter order of
        // Data's constructor, not the order of the option table.
        return Data(
            paymentIntentId,
            paymentOptions,
            savedCardId,
            savedPaymentMethod,
            defaultInvoiceType,
            invoiceTypes,
            invoice,
            preferredPayment,
            fallbackPayment,
            payment,
            cart,
            user,
            cartLinesWithCmrCreditCardQuotaPromotion,
            cartLinesWithExternalCreditCardQuotaPromotion,
            orderId,
            orderNumber,
            alerts,
            promotionBadges,
        )
    }

    /**
     * Only a null Data itself is rejected. Null properties are passed on to the nullable
     * delegates, and whether they appear as "key": null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentIntentId")
        nullableStringAdapter.toJson(writer, value_.paymentIntentId)

        writer.name("paymentOptions")
        nullableListOfPaymentOptionAdapter.toJson(writer, value_.paymentOptions)

        // savedCardId is written under "cardId", mirroring fromJson, so a value survives a round
        // trip.
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.savedCardId)

        writer.name("savedPaymentMethod")
        nullableApiSavedPaymentMethodAdapter.toJson(writer, value_.savedPaymentMethod)

        writer.name("defaultInvoiceType")
        nullableStringAdapter.toJson(writer, value_.defaultInvoiceType)

        writer.name("invoiceTypes")
        nullableListOfApiInvoiceTypesAdapter.toJson(writer, value_.invoiceTypes)

        writer.name("invoice")
        nullableInvoiceAdapter.toJson(writer, value_.invoice)

        writer.name("preferredPayment")
        nullableApiPreferredOptionsAdapter.toJson(writer, value_.preferredPayment)

        writer.name("fallbackPayment")
        nullableApiFallBackOptionsAdapter.toJson(writer, value_.fallbackPayment)

        writer.name("payment")
        nullableApiPaymentAdapter.toJson(writer, value_.payment)

        writer.name("cart")
        nullableCartAdapter.toJson(writer, value_.cart)

        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)

        writer.name("cartLinesWithCmrCreditCardQuotaPromotion")
        // Both quota-promotion lists reuse one delegate; only the key written before each call
        // tells them apart in the output.
        nullableListOfCartLinesCreditCardQuotaPromotionAdapter.toJson(
            writer,
            value_.cartLinesWithCmrCreditCardQuotaPromotion,
        )

        writer.name("cartLinesWithExternalCreditCardQuotaPromotion")
        nullableListOfCartLinesCreditCardQuotaPromotionAdapter.toJson(
            writer,
            value_.cartLinesWithExternalCreditCardQuotaPromotion,
        )

        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)

        writer.name("orderNumber")
        nullableStringAdapter.toJson(writer, value_.orderNumber)

        writer.name("alerts")
        nullableListOfCardTypeMismatchAlertAdapter.toJson(writer, value_.alerts)

        writer.name("promotionBadges")
        nullableListOfPromotionBadgesAdapter.toJson(writer, value_.promotionBadges)
        writer.endObject()
    }

    /**
     * The label identifies this adapter when the adapter is printed, for instance in Moshi error
     * messages or logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"Data"})"
}
