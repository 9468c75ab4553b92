/*
 * Maps the order-list response envelope to and from a JSON object with a single data key. The
 * payload is handed to whatever adapter Moshi supplies for MyOrderListData. Other keys are
 * skipped, and a missing data key leaves data null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyOrderListApiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyOrderListApiResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once, when this adapter is built, so Moshi must already be able to supply an
     * adapter for MyOrderListData at that point.
     */
    private val nullableMyOrderListDataAdapter: JsonAdapter<MyOrderListData?> =
        moshi.adapter(MyOrderListData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(MyOrderListApiResponse)"

    override fun fromJson(reader: JsonReader): MyOrderListApiResponse {
        reader.beginObject()
        var data: MyOrderListData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableMyOrderListDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MyOrderListApiResponse(data = data)
    }

    /**
     * Throws on a null response instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MyOrderListApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMyOrderListDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
