/*
 * Converts between JSON and PreferredPaymentRequestBody, whose single field sits under the key
 * "data" and is handled by the PreferredPaymentRequest adapter taken from the supplied Moshi
 * instance. Reading accepts the key anywhere in the object and skips unknown keys. It fails when
 * "data" is absent or null. Writing emits exactly one "data" entry.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferredPaymentRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferredPaymentRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val preferredPaymentRequestAdapter: JsonAdapter<PreferredPaymentRequest> =
      moshi.adapter(PreferredPaymentRequest::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): PreferredPaymentRequestBody {
    var data_: PreferredPaymentRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the position of the matching name in options, so 0 means "data". A
        // JSON null here throws at once instead of leaving data_ unset.
        0 -> data_ = preferredPaymentRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreferredPaymentRequestBody(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreferredPaymentRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    preferredPaymentRequestAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PreferredPaymentRequestBody").append(')')
    }
}
