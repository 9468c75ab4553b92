/*
 * Maps a JSON object with optional "month" and "quotaPromotions" keys to Deferred and back. The
 * number goes through Moshi's boxed Integer adapter and the nested object through the
 * QuotaPromotion adapter. Unknown keys are skipped on read, and both keys are written on output.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
public class DeferredJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Deferred>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "quotaPromotions")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null.
     * The primitive int adapter would fail on null instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "month",
    )

    private val nullableQuotaPromotionAdapter: JsonAdapter<QuotaPromotion?> =
        moshi.adapter(
            QuotaPromotion::class.java,
            emptySet(),
            "quotaPromotions",
        )

    /**
     * Absent keys stay null, so {"month": 3} reads as Deferred(3, null), and {} reads as
     * Deferred(null, null).
     */
    override fun fromJson(reader: JsonReader): Deferred {
        var month: Int? = null
        var quotaPromotions: QuotaPromotion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> month = nullableIntAdapter.fromJson(reader)

                1 -> quotaPromotions = nullableQuotaPromotionAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped name first, then value, so extra fields from the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Deferred(
            month,
            quotaPromotions,
        )
    }

    /**
     * Only a null Deferred is rejected. A null month or quotaPromotions is handed to its nullable
     * delegate, and the writer's serializeNulls setting decides whether that key appears.
     */
    override fun toJson(writer: JsonWriter, value_: Deferred?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("month")
        nullableIntAdapter.toJson(writer, value_.month)

        writer.name("quotaPromotions")
        nullableQuotaPromotionAdapter.toJson(writer, value_.quotaPromotions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Deferred"})"
}
