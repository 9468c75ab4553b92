/*
 * Converts OrderData to and from a JSON object whose only known key is order, passing that value
 * to a nested Order adapter and skipping every other key.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * Moshi adapter for [OrderData].
 */
class OrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderData>() {

    private val options = JsonReader.Options.of("order")

    private val nullableOrderAdapter: JsonAdapter<Order?> =
        moshi.adapter(Order::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): OrderData {
        var order: Order? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated order key overwrites the earlier value, and a missing key or JSON
                // null both leave order null.
                0 -> order = nullableOrderAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No bit mask is needed because the single property is always passed explicitly.
        return OrderData(order)
    }

    override fun toJson(writer: JsonWriter, value_: OrderData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * 31 is the exact length of GeneratedJsonAdapter(OrderData).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OrderData").append(')')
    }
}
