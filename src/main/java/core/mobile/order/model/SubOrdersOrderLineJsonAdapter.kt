/*
 * Converts JSON objects to SubOrdersOrderLine instances and back through Moshi, one field at a
 * time. The options table, the index cases in fromJson and the bit positions of the mask all
 * follow one order of 28 names, so the name at index n is read into argN and clears bit 2^n. Each
 * field is handed to a child adapter that is obtained once from the Moshi instance when this
 * adapter is built. After the object is read, the mask decides between calling the primary
 * constructor directly and calling the Kotlin default-argument constructor by reflection; that
 * constructor is looked up once and cached in constructorRef.
 */
package core.mobile.order.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [SubOrdersOrderLine].
 */
class SubOrdersOrderLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubOrdersOrderLine>() {
    /**
     * Names are matched by position, because selectName returns the index of the matched name.
     * Inserting, removing or reordering an entry here shifts every case and mask bit in fromJson,
     * so the change must be made there and in the reflective parameter list as well. A name not in
     * this table comes back as -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type", "id", "lineNumber", "upc", "sku", "parentSku", "displayName", "quantity",
            "quantityUnit", "price", "imageUrl", "url", "brandName", "size", "itemPackageSize",
            "isBroken", "isFood", "electronic", "hierarchy", "gscCategoryID", "description",
            "colorGroup", "merchantCategoryID", "orderLineAdjustments", "sellerID", "sellerName",
            "connect", "dimensions",
        )

    /**
     * One nullable String adapter serves every string field; the field name passed here only
     * labels the lookup. Because the adapter is nullable, a JSON null yields null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaObjectType selects the boxed java.lang.Long, which matches the nullable Long? parameter;
     * the Boolean adapter below uses it for the same reason.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "quantity")
    private val nullablePriceClassAdapter: JsonAdapter<PriceClass?> =
        moshi.adapter(PriceClass::class.java, emptySet(), "price")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBroken")
    /**
     * A List of Any is read through Moshi's built-in object handling, so its elements arrive as
     * maps, lists, strings, doubles, booleans or null, not as typed models. Both electronic and
     * orderLineAdjustments share this adapter.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "electronic",
        )
    private val nullableSubOrdersConnectAdapter: JsonAdapter<SubOrdersConnect?> =
        moshi.adapter(SubOrdersConnect::class.java, emptySet(), "connect")
    private val nullableDimensionsAdapter: JsonAdapter<Dimensions?> =
        moshi.adapter(Dimensions::class.java, emptySet(), "dimensions")

    @Volatile
    private var constructorRef: Constructor<SubOrdersOrderLine>? = null

    override fun fromJson(reader: JsonReader): SubOrdersOrderLine {
        reader.beginObject()
        // The mask starts with all 32 bits set. Each field read clears its own bit, so a bit still
        // set in the low 28 marks a field absent from the JSON. A key present with an explicit
        // null still clears its bit, so null is passed to the constructor instead of the default.
        var mask = -1

        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: String? = null
        var arg7: Long? = null
        var arg8: String? = null
        var arg9: PriceClass? = null
        var arg10: String? = null
        var arg11: String? = null
        var arg12: String? = null
        var arg13: String? = null
        var arg14: String? = null
        var arg15: Boolean? = null
        var arg16: Boolean? = null
        var arg17: List<Any?>? = null
        var arg18: String? = null
        var arg19: String? = null
        var arg20: String? = null
        var arg21: String? = null
        var arg22: String? = null
        var arg23: List<Any?>? = null
        var arg24: String? = null
        var arg25: String? = null
        var arg26: SubOrdersConnect? = null
        var arg27: Dimensions? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed, so extra fields are
                    // ignored and the reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    arg0 = nullableStringAdapter.fromJson(reader)
                    // Bit n matches option index n, here 2^0. If a key repeats, the later value
                    // overwrites argN; the bit is already clear, so the mask does not change.
                    mask = mask and 1.inv()
                }

                1 -> {
                    arg1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    arg3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    arg4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    arg5 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    arg6 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    arg7 = nullableLongAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    arg8 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    arg9 = nullablePriceClassAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    arg10 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    arg11 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    arg12 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    arg13 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    arg14 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    arg15 = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }

                16 -> {
                    arg16 = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }

                17 -> {
                    arg17 = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }

                18 -> {
                    arg18 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }

                19 -> {
                    arg19 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }

                20 -> {
                    arg20 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1_048_576.inv()
                }

                21 -> {
                    arg21 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2_097_152.inv()
                }

                22 -> {
                    arg22 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4_194_304.inv()
                }

                23 -> {
                    arg23 = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask = mask and 8_388_608.inv()
                }

                24 -> {
                    arg24 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16_777_216.inv()
                }

                25 -> {
                    arg25 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 33_554_432.inv()
                }

                26 -> {
                    arg26 = nullableSubOrdersConnectAdapter.fromJson(reader)
                    mask = mask and 67_108_864.inv()
                }

                27 -> {
                    arg27 = nullableDimensionsAdapter.fromJson(reader)
                    mask = mask and 134_217_728.inv()
                }
            }
        }
        // endObject expects every name/value pair to have been consumed, which the loop has done,
        // before the mask is checked.
        reader.endObject()
        // -268435456 is 0xF0000000, meaning all 28 low bits are cleared and every field appeared,
        // so no defaults are needed and the primary constructor is called directly. Example: JSON
        // with only id and quantity leaves -1 with bits 1 and 7 cleared, -1 - 2 - 128 = -131,
        // which takes the else branch.
        if (mask == -268435456) {
            return SubOrdersOrderLine(
                type = arg0,
                id = arg1,
                lineNumber = arg2,
                upc = arg3,
                sku = arg4,
                parentSku = arg5,
                displayName = arg6,
                quantity = arg7,
                quantityUnit = arg8,
                price = arg9,
                imageUrl = arg10,
                url = arg11,
                brandName = arg12,
                size = arg13,
                itemPackageSize = arg14,
                isBroken = arg15,
                isFood = arg16,
                electronic = arg17,
                hierarchy = arg18,
                gscCategoryID = arg19,
                description = arg20,
                colorGroup = arg21,
                merchantCategoryID = arg22,
                orderLineAdjustments = arg23,
                sellerID = arg24,
                sellerName = arg25,
                connect = arg26,
                dimensions = arg27,
            )
        } else {
            // Looks up the synthetic Kotlin constructor that takes the 28 values, an int mask and
            // a DefaultConstructorMarker. It can only be reached by reflection. The parameter
            // types must follow the options order exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubOrdersOrderLine> =
                this.constructorRef ?: SubOrdersOrderLine::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    PriceClass::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    SubOrdersConnect::class.java,
                    Dimensions::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments go in options order, then the mask, then null for the marker. The
            // default-argument constructor uses the declared default for each parameter whose mask
            // bit is set and the value read for each cleared bit. In the -131 example, only id and
            // quantity come from the JSON.
            return localConstructor.newInstance(
                arg0,
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10,
                arg11,
                arg12,
                arg13,
                arg14,
                arg15,
                arg16,
                arg17,
                arg18,
                arg19,
                arg20,
                arg21,
                arg22,
                arg23,
                arg24,
                arg25,
                arg26,
                arg27,
                mask,
                null,
            )
        }
    }

    /**
     * Writes only a non-null value; a null input throws, so callers that need null support wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubOrdersOrderLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, null ones included; whether a null name/value pair appears in
        // the output depends on the writer's serializeNulls setting. Output follows the options
        // order, but fromJson does not depend on the order of keys.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("lineNumber")
        nullableStringAdapter.toJson(writer, value_.lineNumber)
        writer.name("upc")
        nullableStringAdapter.toJson(writer, value_.upc)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("parentSku")
        nullableStringAdapter.toJson(writer, value_.parentSku)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value_.quantity)
        writer.name("quantityUnit")
        nullableStringAdapter.toJson(writer, value_.quantityUnit)
        writer.name("price")
        nullablePriceClassAdapter.toJson(writer, value_.price)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("itemPackageSize")
        nullableStringAdapter.toJson(writer, value_.itemPackageSize)
        writer.name("isBroken")
        nullableBooleanAdapter.toJson(writer, value_.isBroken)
        writer.name("isFood")
        nullableBooleanAdapter.toJson(writer, value_.isFood)
        writer.name("electronic")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.electronic)
        writer.name("hierarchy")
        nullableStringAdapter.toJson(writer, value_.hierarchy)
        writer.name("gscCategoryID")
        nullableStringAdapter.toJson(writer, value_.gscCategoryID)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("colorGroup")
        nullableStringAdapter.toJson(writer, value_.colorGroup)
        writer.name("merchantCategoryID")
        nullableStringAdapter.toJson(writer, value_.merchantCategoryID)
        writer.name("orderLineAdjustments")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.orderLineAdjustments)
        writer.name("sellerID")
        nullableStringAdapter.toJson(writer, value_.sellerID)
        writer.name("sellerName")
        nullableStringAdapter.toJson(writer, value_.sellerName)
        writer.name("connect")
        nullableSubOrdersConnectAdapter.toJson(writer, value_.connect)
        writer.name("dimensions")
        nullableDimensionsAdapter.toJson(writer, value_.dimensions)
        writer.endObject()
    }

    /**
     * Names the adapted model so that this adapter can be recognised when it is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(" +
            "SubOrdersOrderLine" +
            ")"
}
