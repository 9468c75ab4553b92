/*
 * Converts between JSON and PriceClass, reading currency with a nullable string adapter and both
 * centAmount and fraction with one shared nullable Long adapter. fromJson clears one bit of mask0
 * for each key it meets. When all three were present it builds PriceClass directly; otherwise it
 * uses a cached reflective constructor that receives the mask, so missing fields take their
 * defaults. Unknown keys are skipped, and toJson writes all three keys, nulls included.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceClassJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "centAmount",
      "fraction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "centAmount")

  @Volatile
  private var constructorRef: Constructor<PriceClass>? = null

  override fun fromJson(reader: JsonReader): PriceClass {
    var currency: String? = null
    var centAmount: Long? = null
    var fraction: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currency = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the field counts as present with the
          // value null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          centAmount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fraction = nullableLongAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning every key was read. Example: JSON holding
    // only currency and fraction leaves mask0 at 0xfffffffa. Bit 1 is still set, so centAmount
    // gets its default.
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PriceClass(
          currency = currency,
          centAmount = centAmount,
          fraction = fraction
      )
    }
    // The reflective constructor takes the three fields, the Int mask and a marker argument,
    // passed as null. It is cached in constructorRef after the first lookup.
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor: Constructor<PriceClass> = constructorRef ?:
        PriceClass::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        currency,
        centAmount,
        fraction,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("centAmount")
    nullableLongAdapter.toJson(writer, value_.centAmount)
    writer.name("fraction")
    nullableLongAdapter.toJson(writer, value_.fraction)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("PriceClass").append(')') }
}
