/*
 * Converts ApiCreateSessionRequest to and from a JSON object with the keys atgSessionId and
 * atgUserId, both read and written through one shared String adapter from Moshi. Unknown keys are
 * skipped. A key that is present with a null value fails at once, while a key absent from the
 * object fails only after the object is closed. Writing always emits both keys, atgSessionId first
 * and then atgUserId.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiCreateSessionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCreateSessionRequest>() {
  /**
   * The index order here fixes the when branches below: 0 is atgSessionId, 1 is atgUserId, and -1
   * means the name matched neither.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("atgSessionId", "atgUserId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "atgSessionId")

  public override fun fromJson(reader: JsonReader): ApiCreateSessionRequest {
    var atgSessionId_: String? = null
    var atgUserId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> atgSessionId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atgSessionId", "atgSessionId", reader)
        1 -> atgUserId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atgUserId", "atgUserId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"atgSessionId":"a"} the loop sets only the session id, so construction throws for
    // the missing atgUserId.
    return ApiCreateSessionRequest(
        atgSessionId_ ?: throw Util.missingProperty("atgSessionId", "atgSessionId", reader),
        atgUserId_ ?: throw Util.missingProperty("atgUserId", "atgUserId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiCreateSessionRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("atgSessionId")
    stringAdapter.toJson(writer, value_.atgSessionId)
    writer.name("atgUserId")
    stringAdapter.toJson(writer, value_.atgUserId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiCreateSessionRequest").append(')')
    }
}
