/*
 * Converts between JSON and Status, using one nullable string adapter for date and message and a
 * nullable Boolean adapter for isActive. fromJson marks each key it sees by clearing a bit in
 * mask0. It uses the plain constructor when all three keys appeared, and otherwise calls a cached
 * reflective constructor with the mask so absent fields take their defaults. Unknown keys are
 * skipped; toJson writes every key, nulls included.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "message", "isActive")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<Status>? = null

  override fun fromJson(reader: JsonReader): Status {
    var date: String? = null
    var message: String? = null
    var isActive: Boolean? = null
    // Bits 0, 1 and 2 stand for date, message and isActive. Each starts set, meaning the field was
    // not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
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
    // Example: a body with only message gives -1 and 0xfffffffd, which equals 0xfffffffd and not
    // 0xfffffff8. The reflective path then passes bits 0 and 2 as set, so date and isActive keep
    // their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Status(
          date = date,
          message = message,
          isActive = isActive
      )
    }
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor: Constructor<Status> = constructorRef ?:
        Status::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing null fills the marker parameter that selects the mask-taking constructor.
    return localConstructor.newInstance(
        date,
        message,
        isActive,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Status?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Status").append(')') }
}
