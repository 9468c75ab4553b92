/*
 * Reads and writes SubOrdersRecipient JSON for Moshi using the same scheme as the order line
 * adapter: three names matched by index, one mask bit per field, and a choice between the primary
 * constructor and a cached default-argument constructor. Nested name and document objects are
 * handled by child adapters taken from the Moshi instance.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SubOrdersRecipientJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubOrdersRecipient>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "email", "document")

    private val nullableNameAdapter: JsonAdapter<Name?> =
        moshi.adapter(Name::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableDocumentAdapter: JsonAdapter<Document?> =
        moshi.adapter(Document::class.java, emptySet(), "document")

    @Volatile
    private var constructorRef: Constructor<SubOrdersRecipient>? = null

    override fun fromJson(reader: JsonReader): SubOrdersRecipient {
        reader.beginObject()
        // Bits 0, 1 and 2 track name, email and document; a bit that stays set means that key was
        // absent.
        var mask = -1

        var arg0: Name? = null
        var arg1: String? = null
        var arg2: Document? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    arg0 = nullableNameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    arg1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    arg2 = nullableDocumentAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits are cleared, so every key was present. Example: JSON
        // with only email gives -1 - 2 = -3 (0xfffffffd), so the else branch fills name and
        // document with their null defaults.
        if (mask == 0xfffffff8.toInt()) {
            return SubOrdersRecipient(
                name = arg0,
                email = arg1,
                document = arg2,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubOrdersRecipient> =
                this.constructorRef ?: SubOrdersRecipient::class.java.getDeclaredConstructor(
                    Name::class.java,
                    String::class.java,
                    Document::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes the three values, then the mask, then null for the DefaultConstructorMarker;
            // the argument order must match the constructor lookup above.
            return localConstructor.newInstance(
                arg0,
                arg1,
                arg2,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all three fields in options order. A null recipient throws, so wrap this adapter with
     * nullSafe() when the value may be null.
     */
    override fun toJson(writer: JsonWriter, value_: SubOrdersRecipient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableNameAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("document")
        nullableDocumentAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" +
            "SubOrdersRecipient" +
            ")"
}
