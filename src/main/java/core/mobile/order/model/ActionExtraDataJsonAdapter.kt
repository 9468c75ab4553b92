/*
 * Reads and writes ActionExtraData as a JSON object with the keys label and url. fromJson keeps a
 * bit mask of which keys appeared. When both appeared it calls the constructor directly; otherwise
 * it reflectively calls the defaults constructor so that absent keys keep their declared defaults.
 * toJson always writes both keys.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ActionExtraDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionExtraData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * Filled by the first reflective lookup and reused after that. A race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ActionExtraData>? = null

  override fun fromJson(reader: JsonReader): ActionExtraData {
    var label: String? = null
    var url: String? = null
    // All bits start set. A bit still set at the end marks a parameter that needs its default: bit
    // 0 for label, bit 1 for url.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          // A key given an explicit JSON null still clears its bit, so the null is kept rather
          // than the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only label is read, the mask is 0xfffffffe, which is not 0xfffffffc, so bit 1
    // tells the defaults constructor to use url's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActionExtraData(
          label = label,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActionExtraData> = this.constructorRef ?:
          ActionExtraData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          label,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActionExtraData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ActionExtraData").append(')')
  }
}
