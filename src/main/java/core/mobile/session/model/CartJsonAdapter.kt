/*
 * Converts between a JSON object and a Cart with Moshi's streaming reader and writer. fromJson
 * walks the object's keys into nullable locals and builds the Cart only after the object closes,
 * so keys may come in any order. toJson writes the same three keys back through the string and int
 * adapters resolved once in the constructor.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartJsonAdapter(moshi: Moshi) : JsonAdapter<Cart>() {

    private val options = JsonReader.Options.of(
        "cartId", "totalProductsCount", "totalProductsQuantityCount"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cartId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "totalProductsCount")

    override fun fromJson(reader: JsonReader): Cart {
        var cartId: String? = null
        var totalProductsCount: Int? = null
        var totalProductsQuantityCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, for example 2 for
            // "totalProductsQuantityCount", or -1 for any key not listed; a repeated key is
            // assigned again, so its last value wins.
            when (reader.selectName(options)) {
                0 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)

                1 -> totalProductsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalProductsCount", "totalProductsCount", reader)

                2 -> totalProductsQuantityCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalProductsQuantityCount", "totalProductsQuantityCount", reader)

                -1 -> {
                    // Skipping both the name and its whole value, nested objects included, lets
                    // extra keys pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws here; for example {"cartId":"a","totalProductsCount":1}
        // fails on totalProductsQuantityCount.
        return Cart(
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            totalProductsCount = totalProductsCount ?: throw Util.missingProperty("totalProductsCount", "totalProductsCount", reader),
            totalProductsQuantityCount = totalProductsQuantityCount ?: throw Util.missingProperty("totalProductsQuantityCount", "totalProductsQuantityCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cart?) {
        // Callers that need to write a null Cart must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("totalProductsCount")
        intAdapter.toJson(writer, value_.totalProductsCount)
        writer.name("totalProductsQuantityCount")
        intAdapter.toJson(writer, value_.totalProductsQuantityCount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Cart)"
}
