/*
 * Reads and writes TotalElement as a JSON object through Moshi, handing the nested total to the
 * PriceClass adapter and both strings to a shared string adapter. fromJson tracks seen keys in a
 * three-bit mask and picks the primary constructor when all three appear, else the cached
 * default-argument constructor; toJson writes type, total and description in that order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotalElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotalElement>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName map to type, total and description in fromJson's
     * branches, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "total",
        "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Whatever adapter the Moshi instance holds for PriceClass parses the nested total value, so
     * its rules apply inside this object.
     */
    private val nullablePriceClassAdapter: JsonAdapter<PriceClass?> = moshi.adapter(PriceClass::class.java,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<TotalElement>? = null

    /**
     * 34 is the exact length of the result: 21 for the prefix, 12 for TotalElement and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TotalElement").append(')')
    }
    override fun fromJson(reader: JsonReader): TotalElement {
        var type: String? = null
        var total: PriceClass? = null
        var description: String? = null
        // A set bit marks a property that was not read, so the constructor default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    total = nullablePriceClassAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared; if description is missing, the mask stays
        // 0xfffffffc and the reflective path runs instead.
        @Suppress("UNCHECKED_CAST", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        if (mask0 == 0xfffffff8.toInt()) {
            return TotalElement(type, total, description)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = TotalElement::class.java.getDeclaredConstructor(String::class.java,
                    PriceClass::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask is passed so absent properties take their null defaults; the final null
            // fills the constructor's marker parameter.
            return localConstructor!!.newInstance(type, total, description, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TotalElement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("total")
        nullablePriceClassAdapter.toJson(writer, value_.total)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
