/*
 * Reads and writes DataResponse, a JSON object whose only recognised key is "installments". The
 * list is handled by a Moshi adapter for List<Installment>, which passes each element to the
 * Installment adapter. Any other key is skipped on read, and on write the single key is always
 * emitted.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
public class DataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("installments")

    /**
     * newParameterizedType supplies the Installment element type that List::class.java alone
     * lacks.
     */
    private val nullableListOfInstallmentAdapter: JsonAdapter<List<Installment>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Installment::class.java),
            emptySet(),
            "installments",
        )

    /**
     * A missing "installments" key or an explicit null yields installments = null. For example,
     * {"other": 1} reads as DataResponse(null), because the unknown key is skipped.
     */
    override fun fromJson(reader: JsonReader): DataResponse {
        var installments: List<Installment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> installments = nullableListOfInstallmentAdapter.fromJson(reader)

                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped before
                    // its value is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataResponse(
            installments,
        )
    }

    /**
     * A null DataResponse throws here; wrapping with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: DataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installments")
        nullableListOfInstallmentAdapter.toJson(writer, value_.installments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DataResponse"})"
}
