/*
 * Converts CustomerOrderPayment to and from JSON objects with Moshi. fromJson matches each key
 * against options, hands the value to an adapter for its type, and records in a bit mask which
 * fields appeared. It then builds the object with the primary constructor, or, when any field was
 * absent, with Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all ten fields in declaration order. The delegate adapters are
 * resolved once from the Moshi instance when the adapter is constructed.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CustomerOrderPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerOrderPayment>() {
    /**
     * The order of these names must match the when branches in fromJson, because selectName
     * returns the index of the matching name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "paymentMode",
            "maskedCardNumber", "psp", "provider", "cmrPoints", "installments", "fraudInfo",
            "price")

    /**
     * One String adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The boxed Long type lets this adapter return null for a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "cmrPoints")

    private val nullableFraudInfoAdapter: JsonAdapter<FraudInfo?> =
            moshi.adapter(FraudInfo::class.java, emptySet(), "fraudInfo")

    private val nullablePriceClassAdapter: JsonAdapter<PriceClass?> =
            moshi.adapter(PriceClass::class.java, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<CustomerOrderPayment>? = null

    override fun fromJson(reader: JsonReader): CustomerOrderPayment {
        var name: String? = null
        var type: String? = null
        var paymentMode: String? = null
        var maskedCardNumber: String? = null
        var psp: String? = null
        var provider: String? = null
        var cmrPoints: Long? = null
        var installments: String? = null
        var fraudInfo: FraudInfo? = null
        var price: PriceClass? = null
        // Starts with all bits set. Each field that is read clears its bit, 0x1 for name up to
        // 0x200 for price. An explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    paymentMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    maskedCardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    psp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cmrPoints = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    installments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    fraudInfo = nullableFraudInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    price = nullablePriceClassAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFC00 only when all ten low bits were cleared, which means every
        // field appeared. If only name and price appear, the mask is 0xFFFFFDFE and the defaulting
        // path is taken.
        return if (mask0 == 0xFFFFFC00.toInt()) {
            CustomerOrderPayment(name, type, paymentMode, maskedCardNumber, psp, provider, cmrPoints,
                    installments, fraudInfo, price)
        } else {
            // The lookup uses the ten field types, then the int mask and the marker type, which is
            // the signature of Kotlin's synthetic default-argument constructor. Each parameter
            // whose bit is still set gets its declared default.
            val localConstructor: Constructor<CustomerOrderPayment> =
                    this.constructorRef ?: CustomerOrderPayment::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Long::class.javaObjectType,
                            String::class.java, FraudInfo::class.java, PriceClass::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(name, type, paymentMode, maskedCardNumber, psp, provider,
                    cmrPoints, installments, fraudInfo, price, mask0, null)
        }
    }

    /**
     * Null fields are still passed to the writer. Moshi's JsonWriter omits them unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerOrderPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("paymentMode")
        nullableStringAdapter.toJson(writer, value_.paymentMode)
        writer.name("maskedCardNumber")
        nullableStringAdapter.toJson(writer, value_.maskedCardNumber)
        writer.name("psp")
        nullableStringAdapter.toJson(writer, value_.psp)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("cmrPoints")
        nullableLongAdapter.toJson(writer, value_.cmrPoints)
        writer.name("installments")
        nullableStringAdapter.toJson(writer, value_.installments)
        writer.name("fraudInfo")
        nullableFraudInfoAdapter.toJson(writer, value_.fraudInfo)
        writer.name("price")
        nullablePriceClassAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("CustomerOrderPayment").append(')').toString()
    }
}
