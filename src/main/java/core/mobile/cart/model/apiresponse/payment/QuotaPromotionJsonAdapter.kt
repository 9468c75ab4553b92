/*
 * Reads and writes QuotaPromotion as a JSON object keyed "status", "compatibleCartLineIds" and
 * "incompatibleCartLineIds", with one nullable list adapter shared by both id lists. fromJson
 * records in a bitmask which of the defaulted list keys appeared. When both appeared it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor, found by reflection
 * once and then cached. toJson writes all three keys in a fixed order and throws on a null value.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuotaPromotionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuotaPromotion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "compatibleCartLineIds", "incompatibleCartLineIds")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "compatibleCartLineIds")

  @Volatile
  private var constructorRef: Constructor<QuotaPromotion>? = null

  override fun fromJson(reader: JsonReader): QuotaPromotion {
    var status: String? = null
    var compatibleCartLineIds: List<String>? = null
    var incompatibleCartLineIds: List<String>? = null
    // Starts with every bit set. Bit 1 stands for compatibleCartLineIds and bit 2 for
    // incompatibleCartLineIds, and each bit is cleared once its key is read, even when the value
    // is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> {
          compatibleCartLineIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          incompatibleCartLineIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both lists were read. If only
    // "compatibleCartLineIds" was present, the mask is 0xfffffffd, so the code takes the
    // reflective path.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      QuotaPromotion(
          status = status,
          compatibleCartLineIds = compatibleCartLineIds,
          incompatibleCartLineIds = incompatibleCartLineIds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QuotaPromotion> = this.constructorRef ?:
          QuotaPromotion::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in the mask tell the defaults constructor which parameters get their
      // declared default, which is null here; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          status,
          compatibleCartLineIds,
          incompatibleCartLineIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuotaPromotion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("compatibleCartLineIds")
    nullableListOfStringAdapter.toJson(writer, value_.compatibleCartLineIds)
    writer.name("incompatibleCartLineIds")
    nullableListOfStringAdapter.toJson(writer, value_.incompatibleCartLineIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("QuotaPromotion").append(')')
  }
}
