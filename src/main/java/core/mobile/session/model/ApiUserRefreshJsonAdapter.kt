/*
 * Converts ApiUserRefresh to and from JSON with the keys sessionId, idToken, active and expires,
 * using nullable String, Boolean and Long adapters from Moshi. Unlike the other adapters here, it
 * requires no field, so a key that is absent or null just leaves that property null. Unknown keys
 * are skipped, and writing emits all four names in a fixed order.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiUserRefreshJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUserRefresh>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "idToken", "active",
      "expires")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  /**
   * javaObjectType asks for the boxed Boolean and Long types so the adapters can carry null
   * instead of a primitive default.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "expires")

  public override fun fromJson(reader: JsonReader): ApiUserRefresh {
    var sessionId_: String? = null
    var idToken_: String? = null
    var active_: Boolean? = null
    var expires_: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch assigns whatever the adapter returns, null included, so a repeated key
        // overwrites an earlier value.
        0 -> sessionId_ = nullableStringAdapter.fromJson(reader)
        1 -> idToken_ = nullableStringAdapter.fromJson(reader)
        2 -> active_ = nullableBooleanAdapter.fromJson(reader)
        3 -> expires_ = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields ApiUserRefresh(null, null, null, null) with no exception.
    return ApiUserRefresh(
        sessionId_,
        idToken_,
        active_,
        expires_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserRefresh?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("idToken")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("expires")
    nullableLongAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiUserRefresh").append(')')
    }
}
