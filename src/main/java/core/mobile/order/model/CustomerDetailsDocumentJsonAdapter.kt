/*
 * Reads and writes CustomerDetailsDocument as a JSON object with the keys id, type and country,
 * all through one nullable-string adapter. The class declares no defaults, so fromJson needs no
 * presence mask: an absent key leaves its local at null, and the constructor is called directly.
 * Unknown keys are skipped, a repeated key keeps its last value, and toJson writes all three keys
 * in a fixed order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerDetailsDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerDetailsDocument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * 45 is the length of GeneratedJsonAdapter(CustomerDetailsDocument): 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsDocument").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerDetailsDocument {
        var id: String? = null
        var type: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerDetailsDocument(
            id = id,
            type = type,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerDetailsDocument?) {
        // A null document is refused here; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)

        writer.endObject()
    }
}
