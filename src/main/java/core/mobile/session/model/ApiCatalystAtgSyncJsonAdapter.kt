/*
 * Reads and writes ApiCatalystAtgSync as a JSON object with a single "data" key, passing the
 * nested value to the Data adapter obtained from the Moshi instance. Reading skips unknown keys
 * and fails if "data" is absent or null, and writing rejects a null wrapper.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiCatalystAtgSyncJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCatalystAtgSync>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * Returns only after the whole object is consumed, and a repeated "data" key keeps the last
   * value read.
   */
  public override fun fromJson(reader: JsonReader): ApiCatalystAtgSync {
    var data_: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject, so the reader has already passed the closing
    // brace.
    return ApiCatalystAtgSync(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiCatalystAtgSync?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiCatalystAtgSync").append(')')
    }
}
