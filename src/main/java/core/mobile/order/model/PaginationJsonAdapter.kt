/*
 * Converts Pagination to and from a JSON object with four optional integer keys, using one
 * nullable Int adapter for all of them. fromJson records in a bit mask which keys it read. If any
 * key is missing, it calls the cached synthetic default-arguments constructor instead of the
 * primary one. Every default is null, so an omitted key and an explicit null give the same result.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Pagination].
 */
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {

    private val options = JsonReader.Options.of("total", "page", "pageSize", "totalPages")

    /**
     * One adapter serves all four keys because they share the Int? type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    override fun fromJson(reader: JsonReader): Pagination {
        var total: Int? = null
        var page: Int? = null
        var pageSize: Int? = null
        var totalPages: Int? = null
        // Bits 0x1, 0x2, 0x4 and 0x8 stand for total, page, pageSize and totalPages; each starts
        // set and is cleared when its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four fields present: call the primary constructor; otherwise let defaults apply
        return if (mask0 == -16) {
            // Clearing all four bits from -1 gives -16.
            Pagination(total, page, pageSize, totalPages)
        } else {
            @Suppress("LocalVariableName")
            val localConstructor = constructor()
            // Example: with only total and page present, the mask is -1 with 0x1 and 0x2 cleared,
            // which is -4. The pageSize and totalPages bits stay set, so those two take their null
            // defaults.
            localConstructor.newInstance(
                total,
                page,
                pageSize,
                totalPages,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    /**
     * 32 is the exact length of GeneratedJsonAdapter(Pagination).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Pagination>? = null

    /**
     * Int? maps to java.lang.Integer, hence javaObjectType for the four properties, while the mask
     * is a primitive int followed by the marker type; the result is cached in constructorRef.
     */
    private fun constructor(): Constructor<Pagination> = constructorRef
        ?: Pagination::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }
}
