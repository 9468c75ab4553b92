/*
 * Converts CustomerOrderAction to and from a JSON object with the keys type, name and extraData.
 * fromJson hands each value to the String or ActionExtraData adapter taken from Moshi at
 * construction, and records in a bit mask which keys it saw. If every key appeared, it calls the
 * constructor directly. Otherwise it builds the object through a reflective constructor that takes
 * the mask.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CustomerOrderActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerOrderAction>() {
    /**
     * The index order here (type 0, name 1, extraData 2) must match the branches in fromJson and
     * the mask bits they clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "extraData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableActionExtraDataAdapter: JsonAdapter<ActionExtraData?> =
        moshi.adapter(
            ActionExtraData::class.java, emptySet(), "extraData"
        )

    /**
     * Looked up on the first object that lacks a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerOrderAction>? = null

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("CustomerOrderAction")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): CustomerOrderAction {
        var localType: String? = null
        var localName: String? = null
        var localExtraData: ActionExtraData? = null
        // Starts with every bit set, and each key that is read clears its own bit, so a bit still
        // set marks a field that gets its default. A JSON null still clears the bit and yields
        // null, which is the same as the default here.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key not in options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    localName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    localExtraData = this.nullableActionExtraDataAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()

                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0x01, 0x02 and 0x04 cleared, so all three keys were present. For
        // example, a payload with only type leaves the mask at -2, which sends it to the else
        // branch, where name and extraData take their defaults.
        if (mask == -8) {
            return CustomerOrderAction(
                type = localType,
                name = localName,
                extraData = localExtraData
            )
        } else {
            var constructorRef: Constructor<CustomerOrderAction>? = this.constructorRef
            if (constructorRef == null) {
                constructorRef = CustomerOrderAction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ActionExtraData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The mask tells this constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return constructorRef!!.newInstance(
                localType,
                localName,
                localExtraData,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomerOrderAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.nullableStringAdapter.toJson(writer, value.type
            )
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, value.name
            )
            writer.name("extraData")
            this.nullableActionExtraDataAdapter.toJson(writer, value.extraData
            )
            writer.endObject()
        }
    }
}
