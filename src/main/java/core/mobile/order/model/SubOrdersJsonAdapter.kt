/*
 * Converts SubOrders objects to and from JSON with Moshi, mapping each of the 26 object properties
 * to a JSON key of the same name. The constructor gets one delegate adapter per property type from
 * the Moshi instance, and both directions reuse these adapters. fromJson reads keys in any order
 * and tracks which ones appeared in a bitmask. When every key is present it calls the SubOrders
 * constructor directly; otherwise it calls the default-argument constructor through reflection, so
 * absent properties get their declared defaults. toJson always writes the keys in one fixed order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

/**
 * One adapter field exists per distinct property type rather than per property, so the single
 * String adapter serves eleven properties and the Boolean adapter serves six. The Moshi instance
 * is used only while the fields are initialised and is not kept.
 */
@Suppress("unused", "EqualsOrHashCode", "SpellCheckingInspection")
class SubOrdersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubOrders>() {
    /**
     * The position of each name in this list is the index that selectName returns, and fromJson's
     * when branches and mask bits depend on it. Name i clears bit 1 shl i, so inserting or
     * reordering a name means updating the branch numbers, the hex masks and the all-present
     * constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subOrderNumber",
        "shipmentNumber",
        "deliveryMethod",
        "externalDeliveryMethod",
        "deliveryDate",
        "deliveryTime",
        "deliveryRange",
        "deliveryStatus",
        "shippingAddress",
        "recipient",
        "orderLines",
        "statuses",
        "history",
        "alert",
        "heading",
        "compensation",
        "returnDate",
        "call",
        "actions",
        "shipmentCost",
        "isGSC",
        "isMarketplace",
        "businessID",
        "internalSubOrderNumber",
        "reservationNumber",
        "isCancellable"
    )

    /**
     * The third argument only names the first property that uses this adapter. The same instance
     * also reads and writes every other String property, including heading, returnDate and
     * businessID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subOrderNumber")

    private val nullableSubOrdersDeliveryStatusAdapter: JsonAdapter<SubOrdersDeliveryStatus?> =
        moshi.adapter(SubOrdersDeliveryStatus::class.java, emptySet(), "deliveryStatus")

    private val nullableSubOrdersShippingAddressAdapter: JsonAdapter<SubOrdersShippingAddress?> =
        moshi.adapter(SubOrdersShippingAddress::class.java, emptySet(), "shippingAddress")

    private val nullableSubOrdersRecipientAdapter: JsonAdapter<SubOrdersRecipient?> =
        moshi.adapter(SubOrdersRecipient::class.java, emptySet(), "recipient")

    private val nullableListOfSubOrdersOrderLineAdapter: JsonAdapter<List<SubOrdersOrderLine>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubOrdersOrderLine::class.java),
            emptySet(), "orderLines")

    private val nullableListOfStatusAdapter: JsonAdapter<List<Status>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Status::class.java),
            emptySet(), "statuses")

    private val nullableListOfHistoryAdapter: JsonAdapter<List<History>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, History::class.java),
            emptySet(), "history")

    private val nullableAlertAdapter: JsonAdapter<Alert?> =
        moshi.adapter(Alert::class.java, emptySet(), "alert")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so a JSON null can be stored. This one
     * adapter is shared by compensation, call, isGSC, isMarketplace and isCancellable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "compensation")

    /**
     * actions has no fixed shape, so Moshi's Object adapter reads it into plain structures: maps,
     * lists, strings, Doubles, Booleans or null, whatever the JSON holds.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "actions")

    private val nullablePriceClassAdapter: JsonAdapter<PriceClass?> =
        moshi.adapter(PriceClass::class.java, emptySet(), "shipmentCost")

    /**
     * Caches the reflective constructor lookup after its first use. The field is volatile, so
     * other threads see a stored value. Two threads may still both do the lookup, but both get the
     * same constructor, so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<SubOrders>? = null

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): SubOrders {
        var subOrderNumber: String? = null
        var shipmentNumber: String? = null
        var deliveryMethod: String? = null
        var externalDeliveryMethod: String? = null
        var deliveryDate: String? = null
        var deliveryTime: String? = null
        var deliveryRange: String? = null
        var deliveryStatus: SubOrdersDeliveryStatus? = null
        var shippingAddress: SubOrdersShippingAddress? = null
        var recipient: SubOrdersRecipient? = null
        var orderLines: List<SubOrdersOrderLine>? = null
        var statuses: List<Status>? = null
        var history: List<History>? = null
        var alert: Alert? = null
        var heading: String? = null
        var compensation: Boolean? = null
        var returnDate: String? = null
        var call: Boolean? = null
        var actions: Any? = null
        var shipmentCost: PriceClass? = null
        var isGSC: Boolean? = null
        var isMarketplace: Boolean? = null
        var businessID: String? = null
        var internalSubOrderNumber: String? = null
        var reservationNumber: String? = null
        var isCancellable: Boolean? = null
        // Each bit still set marks a field absent from the JSON, so its default value is used
        var mask0 = -1
        // beginObject fails with a JsonDataException if the next token is not an object, so a JSON
        // null or an array cannot reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, or that key's index. A
            // duplicate key runs its branch again, so the last value wins, and clearing its bit a
            // second time has no effect.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, whatever their
                    // nesting, so extra server fields are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subOrderNumber = nullableStringAdapter.fromJson(reader)
                    // 0x1.inv() is every bit set except bit 0, so the AND clears just the
                    // subOrderNumber bit. Each later branch clears the next power of two in the
                    // same way.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    shipmentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    deliveryMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    externalDeliveryMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    deliveryDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deliveryTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    deliveryRange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deliveryStatus = nullableSubOrdersDeliveryStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    shippingAddress = nullableSubOrdersShippingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    recipient = nullableSubOrdersRecipientAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    orderLines = nullableListOfSubOrdersOrderLineAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    statuses = nullableListOfStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    history = nullableListOfHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    alert = nullableAlertAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    compensation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    returnDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    call = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    actions = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    shipmentCost = nullablePriceClassAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    isGSC = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    isMarketplace = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    businessID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    internalSubOrderNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    reservationNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    isCancellable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }
        reader.endObject()
        // The constant 0xfc000000 has only bits 26 to 31 set, which is the state after all 26
        // property bits are cleared. For example, if "alert" is absent, bit 13 stays set, mask0 is
        // 0xfc002000, and parsing takes the reflective path.
        if (mask0 == 0xfc000000.toInt()) {
            return SubOrders(
                subOrderNumber = subOrderNumber,
                shipmentNumber = shipmentNumber,
                deliveryMethod = deliveryMethod,
                externalDeliveryMethod = externalDeliveryMethod,
                deliveryDate = deliveryDate,
                deliveryTime = deliveryTime,
                deliveryRange = deliveryRange,
                deliveryStatus = deliveryStatus,
                shippingAddress = shippingAddress,
                recipient = recipient,
                orderLines = orderLines,
                statuses = statuses,
                history = history,
                alert = alert,
                heading = heading,
                compensation = compensation,
                returnDate = returnDate,
                call = call,
                actions = actions,
                shipmentCost = shipmentCost,
                isGSC = isGSC,
                isMarketplace = isMarketplace,
                businessID = businessID,
                internalSubOrderNumber = internalSubOrderNumber,
                reservationNumber = reservationNumber,
                isCancellable = isCancellable
            )
        } else {
            // Looks up the Kotlin default-argument constructor. It takes the 26 property types in
            // declaration order, then an Int mask and a DefaultConstructorMarker. If SubOrders
            // changes its property types or their order, this lookup throws NoSuchMethodException,
            // and only when some key is missing.
            val localConstructor: Constructor<SubOrders> = this.constructorRef ?:
            SubOrders::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, SubOrdersDeliveryStatus::class.java,
                SubOrdersShippingAddress::class.java, SubOrdersRecipient::class.java,
                List::class.java, List::class.java, List::class.java, Alert::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Any::class.java, PriceClass::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the lookup result, so later parses with missing keys skip the
                // getDeclaredConstructor search.
                constructorRef = it
            }
            // The constructor uses its declared default for every position whose bit in mask0 is
            // set, and uses the passed value for the rest. The upper bits set above 25 have no
            // property to match. The marker argument is always passed as null.
            return localConstructor.newInstance(
                subOrderNumber,
                shipmentNumber,
                deliveryMethod,
                externalDeliveryMethod,
                deliveryDate,
                deliveryTime,
                deliveryRange,
                deliveryStatus,
                shippingAddress,
                recipient,
                orderLines,
                statuses,
                history,
                alert,
                heading,
                compensation,
                returnDate,
                call,
                actions,
                shipmentCost,
                isGSC,
                isMarketplace,
                businessID,
                internalSubOrderNumber,
                reservationNumber,
                isCancellable,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 26 properties in the same order as options, each through its type's adapter.
     * Whether a null property appears as a JSON null or is dropped with its name depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SubOrders?) {
        // This adapter rejects a null root value. A caller that must write null wraps the adapter
        // with nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subOrderNumber")
        nullableStringAdapter.toJson(writer, value_.subOrderNumber)
        writer.name("shipmentNumber")
        nullableStringAdapter.toJson(writer, value_.shipmentNumber)
        writer.name("deliveryMethod")
        nullableStringAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("externalDeliveryMethod")
        nullableStringAdapter.toJson(writer, value_.externalDeliveryMethod)
        writer.name("deliveryDate")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryTime")
        nullableStringAdapter.toJson(writer, value_.deliveryTime)
        writer.name("deliveryRange")
        nullableStringAdapter.toJson(writer, value_.deliveryRange)
        writer.name("deliveryStatus")
        nullableSubOrdersDeliveryStatusAdapter.toJson(writer, value_.deliveryStatus)
        writer.name("shippingAddress")
        nullableSubOrdersShippingAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("recipient")
        nullableSubOrdersRecipientAdapter.toJson(writer, value_.recipient)
        writer.name("orderLines")
        nullableListOfSubOrdersOrderLineAdapter.toJson(writer, value_.orderLines)
        writer.name("statuses")
        nullableListOfStatusAdapter.toJson(writer, value_.statuses)
        writer.name("history")
        nullableListOfHistoryAdapter.toJson(writer, value_.history)
        writer.name("alert")
        nullableAlertAdapter.toJson(writer, value_.alert)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("compensation")
        nullableBooleanAdapter.toJson(writer, value_.compensation)
        writer.name("returnDate")
        nullableStringAdapter.toJson(writer, value_.returnDate)
        writer.name("call")
        nullableBooleanAdapter.toJson(writer, value_.call)
        writer.name("actions")
        nullableAnyAdapter.toJson(writer, value_.actions)
        writer.name("shipmentCost")
        nullablePriceClassAdapter.toJson(writer, value_.shipmentCost)
        writer.name("isGSC")
        nullableBooleanAdapter.toJson(writer, value_.isGSC)
        writer.name("isMarketplace")
        nullableBooleanAdapter.toJson(writer, value_.isMarketplace)
        writer.name("businessID")
        nullableStringAdapter.toJson(writer, value_.businessID)
        writer.name("internalSubOrderNumber")
        nullableStringAdapter.toJson(writer, value_.internalSubOrderNumber)
        writer.name("reservationNumber")
        nullableStringAdapter.toJson(writer, value_.reservationNumber)
        writer.name("isCancellable")
        nullableBooleanAdapter.toJson(writer, value_.isCancellable)
        writer.endObject()
    }

    /**
     * The capacity of 31 is exactly the length of the finished text: 21 characters for the prefix
     * and opening parenthesis, 9 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SubOrders").append(')')
    }
}
