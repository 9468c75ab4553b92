/*
 * Converts between JSON and PreferredPaymentRequest with the keys paymentOptionId, paymentMethodId
 * and source, each handled by a string adapter from Moshi. fromJson collects the three values and
 * records in mask0 whether source appeared. It then builds the object with the plain constructor,
 * or with a cached reflective constructor that takes the mask, so an absent source falls back to
 * the constructor's default. toJson writes all three keys in a fixed order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreferredPaymentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferredPaymentRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("paymentOptionId", "paymentMethodId", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentOptionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentMethodId")

  @Volatile
  private var constructorRef: Constructor<PreferredPaymentRequest>? = null

  override fun fromJson(reader: JsonReader): PreferredPaymentRequest {
    var paymentOptionId: String? = null
    var paymentMethodId: String? = null
    var source: String? = null
    // Bit 2 of this all-ones mask stays set while source is unread. A set bit tells the
    // mask-taking constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentOptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentOptionId", "paymentOptionId", reader)
        // paymentMethodId accepts null and has no mask bit, so an absent key and an explicit null
        // both pass null.
        1 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
        2 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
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
    // Example: when source was read, -1 and 0xfffffffb gives 0xfffffffb, so the plain constructor
    // runs. Without source, mask0 stays -1 and the reflective path is taken.
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST")
    return if (mask0 == 0xfffffffb.toInt()) {
      PreferredPaymentRequest(
          paymentOptionId = paymentOptionId ?: throw Util.missingProperty("paymentOptionId",
              "paymentOptionId", reader),
          paymentMethodId = paymentMethodId,
          source = source as kotlin.String
      )
    } else {
      // The constructor is looked up once and kept in the volatile field. Two threads racing here
      // only repeat the lookup.
      val localConstructor: Constructor<PreferredPaymentRequest> = constructorRef ?:
          PreferredPaymentRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          paymentOptionId ?: throw Util.missingProperty("paymentOptionId", "paymentOptionId", reader),
          paymentMethodId,
          source,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PreferredPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentOptionId")
    stringAdapter.toJson(writer, value_.paymentOptionId)
    writer.name("paymentMethodId")
    nullableStringAdapter.toJson(writer, value_.paymentMethodId)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PreferredPaymentRequest").append(')') }
}
