/*
 * Maps CustomerDetails to and from a JSON object with seven keys, using one adapter per property
 * type taken from the Moshi instance. All string properties share one adapter; document and name
 * use their own class adapters, and fpay uses Moshi's generic Any adapter. fromJson reads keys in
 * any order into locals, skips unknown ones, and clears one bit of mask0 for each key it meets.
 * When all seven keys were seen, it calls the primary constructor. Otherwise it calls the cached
 * default-argument constructor, passing the mask so that absent properties receive their declared
 * null defaults. toJson emits the keys in declaration order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ciamID", "document",
        "phone", "email", "name", "fpay")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableCustomerDetailsDocumentAdapter: JsonAdapter<CustomerDetailsDocument?> =
        moshi.adapter(CustomerDetailsDocument::class.java, emptySet(), "document")

    private val nullableNameAdapter: JsonAdapter<Name?> = moshi.adapter(Name::class.java,
        emptySet(), "name")

    /**
     * fpay has no fixed type, so this adapter yields whatever plain structure Moshi builds for
     * generic JSON, such as maps, lists, strings, doubles or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "fpay")

    @Volatile
    private var constructorRef: Constructor<CustomerDetails>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomerDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerDetails {
        var id: String? = null
        var ciamID: String? = null
        var document: CustomerDetailsDocument? = null
        var phone: String? = null
        var email: String? = null
        var name: Name? = null
        var fpay: Any? = null
        // Bit i is cleared when the key at index i in options is read: id is bit 0 (0x1) and fpay
        // is bit 6 (0x40).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }

                1 -> {
                    ciamID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }

                2 -> {
                    document = nullableCustomerDetailsDocumentAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }

                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    name = nullableNameAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }

                6 -> {
                    fpay = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -128, with the low seven bits all clear. A payload with only id and email
        // leaves the mask at 0xffffffee, so the five still-set bits tell the constructor to use
        // defaults for the rest.
        return if (mask0 == 0xffffff80.toInt()) {

            CustomerDetails(
                id = id,
                ciamID = ciamID,
                document = document,
                phone = phone,
                email = email,
                name = name,
                fpay = fpay
            )
        } else {
            // The Int parameter carries mask0 and the trailing marker parameter receives null; the
            // constructor is looked up once and reused through the volatile field.
            val localConstructor: Constructor<CustomerDetails> = this.constructorRef ?:
            CustomerDetails::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, CustomerDetailsDocument::class.java, String::class.java,
                String::class.java, Name::class.java, Any::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                id,
                ciamID,
                document,
                phone,
                email,
                name,
                fpay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("ciamID")
        nullableStringAdapter.toJson(writer, value_.ciamID)

        writer.name("document")
        nullableCustomerDetailsDocumentAdapter.toJson(writer, value_.document)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("name")
        nullableNameAdapter.toJson(writer, value_.name)

        writer.name("fpay")
        nullableAnyAdapter.toJson(writer, value_.fpay)

        writer.endObject()
    }
}
