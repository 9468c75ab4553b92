/*
 * Converts Audit objects to and from JSON objects with the keys createdAt and modifiedAt, sharing
 * one nullable-string adapter for both. fromJson records in a bit mask which keys it saw. If both
 * keys were present, it builds Audit through the normal constructor. Otherwise it uses Kotlin's
 * default-argument constructor, so missing keys take their declared defaults. toJson writes both
 * keys in a fixed order and rejects a null Audit.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuditJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Audit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "modifiedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<Audit>? = null

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Audit).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Audit").append(')')
    }

    override fun fromJson(reader: JsonReader): Audit {
        var createdAt: String? = null
        var modifiedAt: String? = null
        // All bits start set, with bit 0 for createdAt and bit 1 for modifiedAt; a cleared bit
        // means the key was read, even when its JSON value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }

                1 -> {
                    modifiedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, with both low bits clear. With only createdAt present the mask ends at
        // -2, bit 1 still set, so the default-argument constructor fills modifiedAt from its
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {

            Audit(
                createdAt = createdAt,
                modifiedAt = modifiedAt
            )
        } else {
            // The reflective lookup is kept in the volatile field; concurrent first calls may each
            // look it up and store it.
            val localConstructor: Constructor<Audit> = this.constructorRef ?:
            Audit::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                createdAt,
                modifiedAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Audit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.name("modifiedAt")
        nullableStringAdapter.toJson(writer, value_.modifiedAt)

        writer.endObject()
    }
}
