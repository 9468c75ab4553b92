/*
 * Converts ApiOrderRequest to and from JSON with Moshi. The constructor asks the Moshi instance
 * for one adapter per field type, and fromJson streams the object's names, matches each against
 * the options table and hands the value to that field's adapter. Values collect in local
 * variables, and the two required strings are checked only after the whole object is read, before
 * the data class is built. toJson writes the same six fields in a fixed order.
 */
package com.welderel.checkout.onepagecheckout.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import core.mobile.shipping.model.DeliveryGroup
import core.mobile.shipping.model.Metadata

class ApiOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiOrderRequest>() {

    /**
     * The order of these names fixes the indices selectName returns, so the when branches 0 to 5
     * in fromJson depend on it; reordering this list without the branches would put values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cartId",
        "promiseId",
        "methodData",
        "promiseExpiresAt",
        "deliveryGroups",
        "shippingMetadata"
    )

    /**
     * One non-null String adapter serves both cartId and promiseId; a JSON null for either is
     * rejected by the callers below, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cartId")

    private val nullableApiMethodDataAdapter: JsonAdapter<ApiMethodData?> = moshi.adapter(ApiMethodData::class.java, emptySet(), "methodData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promiseExpiresAt")

    private val nullableListOfDeliveryGroupAdapter: JsonAdapter<List<DeliveryGroup>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryGroup::class.java),
        emptySet(),
        "deliveryGroups"
    )

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(), "shippingMetadata")

    override fun fromJson(reader: JsonReader): ApiOrderRequest {
        var cartId: String? = null
        var promiseId: String? = null
        var methodData: ApiMethodData? = null
        var promiseExpiresAt: String? = null
        var deliveryGroups: List<DeliveryGroup>? = null
        var shippingMetadata: Metadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for cartId throws unexpectedNull at once instead of
                // storing null; if a key repeats, the last value wins.
                0 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)
                1 -> promiseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promiseId", "promiseId", reader)
                2 -> methodData = nullableApiMethodDataAdapter.fromJson(reader)
                3 -> promiseExpiresAt = nullableStringAdapter.fromJson(reader)
                4 -> deliveryGroups = nullableListOfDeliveryGroupAdapter.fromJson(reader)
                5 -> shippingMetadata = nullableMetadataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing cartId or promiseId throws missingProperty, while the other four fields become
        // null whether they were absent or explicitly null, so {"cartId":"a","promiseId":"b"}
        // decodes with four nulls.
        return ApiOrderRequest(
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            promiseId = promiseId ?: throw Util.missingProperty("promiseId", "promiseId", reader),
            methodData = methodData, // Nullable
            promiseExpiresAt = promiseExpiresAt, // Nullable
            deliveryGroups = deliveryGroups,
            shippingMetadata = shippingMetadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrderRequest?) {
        if (value_ == null) {
            // A null request is rejected here; callers that may pass null must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written in the fixed order; whether null fields appear as JSON null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("promiseId")
        stringAdapter.toJson(writer, value_.promiseId)
        writer.name("methodData")
        nullableApiMethodDataAdapter.toJson(writer, value_.methodData)
        writer.name("promiseExpiresAt")
        nullableStringAdapter.toJson(writer, value_.promiseExpiresAt)
        writer.name("deliveryGroups")
        nullableListOfDeliveryGroupAdapter.toJson(writer, value_.deliveryGroups)
        writer.name("shippingMetadata")
        nullableMetadataAdapter.toJson(writer, value_.shippingMetadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiOrderRequest)"
}
