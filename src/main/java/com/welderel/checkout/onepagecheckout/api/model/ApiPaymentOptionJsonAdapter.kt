/*
 * Converts ApiPaymentOption to and from JSON with Moshi. Adapters for strings, a list of Price and
 * ApiPaymentMethods are fetched once in the constructor; fromJson matches each name against the
 * options table and sends its value to the right adapter, then builds the object from the
 * collected locals. No field is required, so decoding never fails for a missing key. toJson writes
 * the five fields back in the same order.
 */
package com.welderel.checkout.onepagecheckout.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import core.mobile.cart.model.apiresponse.payment.ApiPaymentMethods
import core.mobile.cart.model.apiresponse.payment.Price

class ApiPaymentOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPaymentOption>() {

    /**
     * Positions here set the indices 0 to 4 that the when branches in fromJson expect; the two
     * lists must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "status",
        "prices",
        "paymentMethods"
    )

    /**
     * Shared by id, name and status, which all accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfPriceAdapter: JsonAdapter<List<Price>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Price::class.java),
        emptySet(),
        "prices"
    )

    private val nullableApiPaymentMethodsAdapter: JsonAdapter<ApiPaymentMethods?> = moshi.adapter(
        ApiPaymentMethods::class.java,
        emptySet(),
        "paymentMethods"
    )

    override fun fromJson(reader: JsonReader): ApiPaymentOption {
        var id: String? = null
        var name: String? = null
        var status: String? = null
        var prices: List<Price>? = null
        var paymentMethods: ApiPaymentMethods? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each known name sets its local; a repeated key overwrites the earlier value, and a
            // JSON null simply leaves the field null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> prices = nullableListOfPriceAdapter.fromJson(reader)
                4 -> paymentMethods = nullableApiPaymentMethodsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No null checks are needed because every constructor parameter is nullable; any field not
        // present in the JSON stays null.
        return ApiPaymentOption(
            id = id,
            name = name,
            status = status,
            prices = prices,
            paymentMethods = paymentMethods
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaymentOption?) {
        if (value_ == null) {
            // A null option cannot be written here; wrap this adapter with nullSafe for nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("prices")
        nullableListOfPriceAdapter.toJson(writer, value_.prices)
        writer.name("paymentMethods")
        nullableApiPaymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentOption)"
}
