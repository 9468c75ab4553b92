/*
 * Converts ValidateCMRBalanceRequest to and from a JSON object holding a single required data key,
 * handing the nested value to the ValidateData adapter taken from Moshi. Reading fails when data
 * is missing or null, and unknown keys are skipped.
 */
package core.mobile.cart.model.apirequest.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateCMRBalanceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCMRBalanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val validateDataAdapter: JsonAdapter<ValidateCMRBalanceRequest.ValidateData> =
        moshi.adapter(ValidateCMRBalanceRequest.ValidateData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ValidateCMRBalanceRequest {
        return reader.run {
            var data: ValidateCMRBalanceRequest.ValidateData? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for data throws at once instead of leaving the property unset.
                    0 ->
                        data = validateDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Reached after the whole object is read; if no data key appeared, missingProperty
            // throws, so a returned request always holds data.
            ValidateCMRBalanceRequest(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
            )
        }
    }

    /**
     * Apart from rejecting a null request, writes exactly one key, data, and delegates its value
     * to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ValidateCMRBalanceRequest?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            writer.name("data")
            validateDataAdapter.toJson(writer, value_.data)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidateCMRBalanceRequest)"
}
