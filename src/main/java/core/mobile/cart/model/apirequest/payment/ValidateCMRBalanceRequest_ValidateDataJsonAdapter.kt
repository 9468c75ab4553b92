/*
 * Reads and writes ValidateData JSON with five optional keys and records in a bit mask which keys
 * were present. When all five appear, the primary constructor is called directly. Otherwise
 * Kotlin's defaults-aware constructor is called through reflection, so absent keys take their
 * declared defaults. That reflective constructor is looked up once and cached in constructorRef.
 */
package core.mobile.cart.model.apirequest.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateCMRBalanceRequest_ValidateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCMRBalanceRequest.ValidateData>() {
    /**
     * Key order sets the index selectName returns, and index n pairs with bit n of the mask in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "captureIntentId",
        "cardId",
        "installments",
        "deferredMonths",
        "source",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "captureIntentId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "installments")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; two racing first
     * calls may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateCMRBalanceRequest.ValidateData>? = null
    override fun fromJson(reader: JsonReader): ValidateCMRBalanceRequest.ValidateData {
        return reader.run {
            var captureIntentId: String? = null
            var cardId: String? = null
            var installments: Int? = null
            var deferredMonths: Int? = null
            var source: String? = null
            // Starts with every bit set; a set bit among the low five marks a key not yet seen.
            var mask = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        captureIntentId = nullableStringAdapter.fromJson(reader)
                        // Clears bit 0 even for a JSON null, so an explicit null counts as
                        // present; reading only captureIntentId leaves the mask at 0xFFFFFFFE.
                        mask = mask and 0xFFFFFFFE.toInt()
                    }
                    1 -> {
                        cardId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xFFFFFFFD.toInt()
                    }
                    2 -> {
                        installments = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFFFFFFFB.toInt()
                    }
                    3 -> {
                        deferredMonths = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xFFFFFFF7.toInt()
                    }
                    4 -> {
                        source = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xFFFFFFEF.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // True only when bits 0 to 4 are all cleared, meaning every key appeared; a repeated
            // key clears the same bit again, and its last value wins.
            if (mask == 0xFFFFFFE0.toInt()) {
                ValidateCMRBalanceRequest.ValidateData(
                    captureIntentId = captureIntentId,
                    cardId = cardId,
                    installments = installments,
                    deferredMonths = deferredMonths,
                    source = source,
                )
            } else {
                val localConstructor = constructorRef ?: ValidateCMRBalanceRequest.ValidateData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
                // Bits still set in mask tell the constructor which parameters take defaults, and
                // the trailing null fills the marker slot; with only cardId present, mask is
                // 0xFFFFFFFD and the other four fields get defaults.
                localConstructor.newInstance(
                    captureIntentId,
                    cardId,
                    installments,
                    deferredMonths,
                    source,
                    mask,
                    null,
                )
            }
        }
    }

    /**
     * Writes all five keys in fixed order; null fields pass through the nullable adapters, so
     * whether they appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ValidateCMRBalanceRequest.ValidateData?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            writer.name("captureIntentId")
            nullableStringAdapter.toJson(writer, value_.captureIntentId)
            writer.name("cardId")
            nullableStringAdapter.toJson(writer, value_.cardId)
            writer.name("installments")
            nullableIntAdapter.toJson(writer, value_.installments)
            writer.name("deferredMonths")
            nullableIntAdapter.toJson(writer, value_.deferredMonths)
            writer.name("source")
            nullableStringAdapter.toJson(writer, value_.source)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidateCMRBalanceRequest.ValidateData)"
}
