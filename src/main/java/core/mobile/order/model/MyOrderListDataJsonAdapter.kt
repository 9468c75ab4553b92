/*
 * Converts MyOrderListData to and from a JSON object with the keys customerOrders, pagination and
 * users, handing each value to a nested Moshi adapter built once in the constructor. fromJson
 * records in a bit mask which keys it read. When all three appear it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic default-arguments constructor through
 * reflection, so omitted properties take their declared defaults. toJson always writes the three
 * names in the same order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [MyOrderListData].
 */
class MyOrderListDataJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrderListData>() {

    /**
     * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
     * must stay in the same order.
     */
    private val options = JsonReader.Options.of("customerOrders", "pagination", "users")

    private val nullableListOfCustomerOrderAdapter: JsonAdapter<List<CustomerOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerOrder::class.java),
            emptySet(),
            "customerOrders"
        )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, User::class.java),
            emptySet(),
            "users"
        )

    override fun fromJson(reader: JsonReader): MyOrderListData {
        var customerOrders: List<CustomerOrder>? = null
        var pagination: Pagination? = null
        var users: List<User>? = null
        // Every bit starts set and each key read clears its bit, so a bit still set at the end
        // means that property was absent and should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerOrders = nullableListOfCustomerOrderAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on as null rather than replaced by the default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    users = nullableListOfUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // selectName gave -1 for a name not in options, so the name and its whole
                    // value are skipped; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three fields present: call the primary constructor; otherwise let defaults apply
        return if (mask0 == -8) {
            // Clearing bits 0x1, 0x2 and 0x4 from -1 gives -8.
            MyOrderListData(customerOrders, pagination, users)
        } else {
            @Suppress("LocalVariableName")
            val localMyOrderListData = constructor()
            // Example: with only pagination present, mask0 is -1 with 0x2 cleared, which is -3.
            // Bits 0 and 2 stay set, so customerOrders and users get their defaults. The trailing
            // null fills the DefaultConstructorMarker slot.
            localMyOrderListData.newInstance(
                customerOrders,
                pagination,
                users,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyOrderListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerOrders")
        // Null properties still pass through the nested adapters, so whether they appear as null
        // in the output depends on the writer's serializeNulls setting.
        nullableListOfCustomerOrderAdapter.toJson(writer, value_.customerOrders)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.name("users")
        nullableListOfUserAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(MyOrderListData).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MyOrderListData").append(')')
    }

    /**
     * Holds the reflective constructor after the first lookup; concurrent first calls may each do
     * the lookup, and whichever stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MyOrderListData>? = null

    private fun constructor(): Constructor<MyOrderListData> {
        // The parameter types match the synthetic default-arguments constructor: the three
        // property types, an int mask, then the marker type.
        return constructorRef ?: MyOrderListData::class.java.getDeclaredConstructor(
            List::class.java,
            Pagination::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
    }
}
