/*
 * Reads and writes FraudInfo as a JSON object with a manualValidation boolean and a status string.
 * Each recognised key is routed by its position in the option table to a nullable Boolean or
 * String adapter. Unknown keys are skipped, and keys that are absent leave their property null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FraudInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FraudInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "manualValidation",
        "status",
    )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "manualValidation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(FraudInfo)"

    override fun fromJson(reader: JsonReader): FraudInfo {
        reader.beginObject()
        var manualValidation: Boolean? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manualValidation = nullableBooleanAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would stay on
                    // the unmatched key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FraudInfo(
            manualValidation = manualValidation,
            status = status,
        )
    }

    /**
     * A null FraudInfo is rejected here, so the adapter must be wrapped with nullSafe() to accept
     * one.
     */
    override fun toJson(writer: JsonWriter, value_: FraudInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manualValidation")
        nullableBooleanAdapter.toJson(writer, value_.manualValidation)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
