/*
 * Converts Installment objects to and from JSON objects keyed "count" and "deferred", handing each
 * value to a nested Moshi adapter built once in the constructor. Reading matches keys against a
 * prebuilt options table, keeps the last value seen for a repeated key, skips unknown keys and
 * leaves absent fields null. Writing emits both keys in a fixed order and throws on a null
 * Installment.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstallmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Installment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count",
      "deferred")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  private val nullableListOfDeferredAdapter: JsonAdapter<List<Deferred>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deferred::class.java), emptySet(),
      "deferred")

  override fun fromJson(reader: JsonReader): Installment {
    var count: Int? = null
    var deferred: List<Deferred>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, so 0 is "count" and 1 is "deferred"; any
      // other key gives -1, and both its name and its whole value must be skipped to keep the
      // reader aligned.
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> deferred = nullableListOfDeferredAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Installment(
        count = count,
        deferred = deferred
    )
  }

  override fun toJson(writer: JsonWriter, value_: Installment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("deferred")
    nullableListOfDeferredAdapter.toJson(writer, value_.deferred)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Installment").append(')')
  }
}
