/*
 * Reads and writes a Data object whose only key, "cart", is handed to the Cart adapter obtained
 * from Moshi, so the nested object's rules apply inside it.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cart")
    private val cartAdapter: JsonAdapter<Cart> = moshi.adapter(Cart::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): Data {
        var cart: Cart? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "cart" throws instead of leaving cart unset.
                0 -> cart = cartAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cart", "cart", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without a "cart" key, such as {}, throws here after the whole object has been
        // read.
        return Data(
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Data)"
}
