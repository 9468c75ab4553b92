/*
 * Reads and writes ApiOrderConfirmation as a JSON object whose only known key is data, and hands
 * the value to the OrderData adapter. Unknown keys are skipped, and a missing data key leaves data
 * null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiOrderConfirmationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiOrderConfirmation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableOrderDataAdapter: JsonAdapter<OrderData?> =
      moshi.adapter(OrderData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ApiOrderConfirmation {
    var data: OrderData? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the index in options, so 0 means data. If the key repeats, the last
        // value wins.
        0 -> data = nullableOrderDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiOrderConfirmation(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiOrderConfirmation?) {
    // Accepts non-null values only; to write null, the caller must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableOrderDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiOrderConfirmation").append(')')
  }
}
