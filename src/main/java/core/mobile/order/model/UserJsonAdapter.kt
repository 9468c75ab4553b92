/*
 * Converts a User to and from a JSON object with the keys "ciamID" and "audit". fromJson reads the
 * names in any order, hands each value to a nullable String or Audit adapter, and records in a
 * bitmask which keys appeared. toJson always writes both keys, including null values.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ciamID", "audit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ciamID")

  private val nullableAuditAdapter: JsonAdapter<Audit?> = moshi.adapter(Audit::class.java,
      emptySet(), "audit")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
  }

  override fun fromJson(reader: JsonReader): User {
    var ciamID: String? = null
    var audit: Audit? = null
    // The mask starts with every bit set, and reading a key clears its bit: bit 0 for ciamID, bit
    // 1 for audit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ciamID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          audit = nullableAuditAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys were read, the mask is 0xfffffffc and the plain constructor runs. If only
    // ciamID was read, the mask is 0xfffffffe and the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return User(
          ciamID = ciamID,
          audit = audit
      )
    } else {
      // Kotlin's defaults constructor takes the mask, and each set bit gives its parameter the
      // declared default. The reflective lookup is cached, and a race between threads only repeats
      // the lookup.
      val localConstructor = constructorRef ?: User::class.java.getDeclaredConstructor(
          String::class.java, Audit::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      return localConstructor.newInstance(
          ciamID,
          audit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ciamID")
    nullableStringAdapter.toJson(writer, value_.ciamID)
    writer.name("audit")
    nullableAuditAdapter.toJson(writer, value_.audit)
    writer.endObject()
  }
}
