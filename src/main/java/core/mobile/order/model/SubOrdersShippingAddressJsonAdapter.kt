/*
 * Converts SubOrdersShippingAddress to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed options table, reads every recognised value through one shared nullable string
 * adapter, and records in a bit mask which properties it saw. When all fifteen were seen it calls
 * the primary constructor directly; otherwise it uses the Kotlin default-argument constructor,
 * looked up by reflection once and cached in constructorRef. toJson writes the same fifteen names
 * in the same order.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubOrdersShippingAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubOrdersShippingAddress>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's branches 0 to
     * 14 depend on it, so adding or reordering names must be matched in the when block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressID",
        "addressLine1", "addressLine2", "addressLine3", "city", "state", "stateCode", "stateDescription",
        "stateName", "municipal", "municipalName", "municipalCode", "email", "latitude", "longitude")

    /**
     * One adapter serves all fifteen String? properties because they share a type; a JSON null
     * gives a null property rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "addressID")

    /**
     * Volatile, so a thread sees either null or the finished reference; if two threads race, the
     * lookup merely runs again.
     */
    @Volatile
    private var constructorRef: Constructor<SubOrdersShippingAddress>? = null

    /**
     * Capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SubOrdersShippingAddress").append(')')
    }
    override fun fromJson(reader: JsonReader): SubOrdersShippingAddress {
        var addressID: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var city: String? = null
        var state: String? = null
        var stateCode: String? = null
        var stateDescription: String? = null
        var stateName: String? = null
        var municipal: String? = null
        var municipalName: String? = null
        var municipalCode: String? = null
        var email: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // A set bit marks a property that was not read, so the constructor default applies
        var mask0 = -1
        // beginObject throws if the next token is not an object, so a JSON array or primitive
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: key city gives index 4, which stores the value and clears bit 4, turning -1
            // into 0xffffffef; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    addressID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    addressLine3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    stateCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    stateDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    stateName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    municipal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    municipalName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    municipalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                -1 -> {
                    // Unknown keys get index -1; the name and its whole value, including any
                    // nested object or array, are skipped so the reader stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffff8000 has bits 0 to 14 clear and bits 15 to 31 set, which is what -1 becomes after
        // all fifteen properties were read; any remaining set bit means a key was absent.
        @Suppress("UNCHECKED_CAST", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        if (mask0 == 0xffff8000.toInt()) {
            return SubOrdersShippingAddress(addressID, addressLine1, addressLine2, addressLine3, city,
                state, stateCode, stateDescription, stateName, municipal, municipalName, municipalCode,
                email, latitude, longitude)
        } else {
            // Reads the volatile field once into a local so the null check and the call use the
            // same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the fifteen String parameters followed by the Int mask and the
                // marker, the form Kotlin gives a constructor with default arguments, so changing
                // the property list changes it.
                localConstructor = SubOrdersShippingAddress::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker slot; since every default here is null, a missing
            // key yields null either way.
            return localConstructor!!.newInstance(addressID, addressLine1, addressLine2, addressLine3,
                city, state, stateCode, stateDescription, stateName, municipal, municipalName,
                municipalCode, email, latitude, longitude, mask0, null)
        }
    }

    /**
     * Writes one object with all fifteen names in options order, passing each value, null or not,
     * to the shared string adapter; a null SubOrdersShippingAddress itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: SubOrdersShippingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addressID")
        nullableStringAdapter.toJson(writer, value_.addressID)
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("addressLine3")
        nullableStringAdapter.toJson(writer, value_.addressLine3)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("stateCode")
        nullableStringAdapter.toJson(writer, value_.stateCode)
        writer.name("stateDescription")
        nullableStringAdapter.toJson(writer, value_.stateDescription)
        writer.name("stateName")
        nullableStringAdapter.toJson(writer, value_.stateName)
        writer.name("municipal")
        nullableStringAdapter.toJson(writer, value_.municipal)
        writer.name("municipalName")
        nullableStringAdapter.toJson(writer, value_.municipalName)
        writer.name("municipalCode")
        nullableStringAdapter.toJson(writer, value_.municipalCode)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
