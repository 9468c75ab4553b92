/*
 * Converts Dimensions to and from a JSON object of eight optional strings: length, width and
 * height with a size unit, plus weight and volume, each with its own unit. fromJson matches each
 * key against a fixed option table and reads the value with one shared nullable String adapter.
 * toJson writes the same eight names in table order. Absent keys leave their property null, and
 * unknown keys are skipped, so extra fields never fail a parse.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DimensionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Dimensions>() {

    /**
     * Order matters: selectName returns a position in this list, and the branches in fromJson rely
     * on indexes 0 to 7 matching these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "length",
        "width",
        "height",
        "sizeUOM",
        "weight",
        "weightUOM",
        "volume",
        "volumeUOM",
    )

    /**
     * One String adapter serves all eight properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "length")

    override fun toString(): String = "GeneratedJsonAdapter(Dimensions)"

    override fun fromJson(reader: JsonReader): Dimensions {
        reader.beginObject()
        var length: String? = null
        var width: String? = null
        var height: String? = null
        var sizeUOM: String? = null
        var weight: String? = null
        var weightUOM: String? = null
        var volume: String? = null
        var volumeUOM: String? = null
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> length = nullableStringAdapter.fromJson(reader)
                1 -> width = nullableStringAdapter.fromJson(reader)
                2 -> height = nullableStringAdapter.fromJson(reader)
                3 -> sizeUOM = nullableStringAdapter.fromJson(reader)
                4 -> weight = nullableStringAdapter.fromJson(reader)
                5 -> weightUOM = nullableStringAdapter.fromJson(reader)
                6 -> volume = nullableStringAdapter.fromJson(reader)
                7 -> volumeUOM = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the unmatched name, so both the name and
                    // its value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Dimensions(
            length = length,
            width = width,
            height = height,
            sizeUOM = sizeUOM,
            weight = weight,
            weightUOM = weightUOM,
            volume = volume,
            volumeUOM = volumeUOM,
        )
    }

    /**
     * Throws rather than writing null, so callers that may hold a null Dimensions must use
     * nullSafe(). Null properties are passed on as JSON null, and the writer's serializeNulls
     * setting decides whether their names appear.
     */
    override fun toJson(writer: JsonWriter, value_: Dimensions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        nullableStringAdapter.toJson(writer, value_.length)
        writer.name("width")
        nullableStringAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("sizeUOM")
        nullableStringAdapter.toJson(writer, value_.sizeUOM)
        writer.name("weight")
        nullableStringAdapter.toJson(writer, value_.weight)
        writer.name("weightUOM")
        nullableStringAdapter.toJson(writer, value_.weightUOM)
        writer.name("volume")
        nullableStringAdapter.toJson(writer, value_.volume)
        writer.name("volumeUOM")
        nullableStringAdapter.toJson(writer, value_.volumeUOM)
        writer.endObject()
    }
}
