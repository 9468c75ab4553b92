package core.mobile.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for [ApiUserSession].
 * Each property maps to the key of the same name in the JSON.
 */
internal class ApiUserSessionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserSession>() {

    // JSONReader options to map JSON fields to their corresponding names
    private val options = JsonReader.Options.of(
        "atgUserId", "atgSessionId", "atgSessionToken", "atgAccountType", "status",
        "authenticationAgent", "accessToken"
    )

    // Adapter for the nullable String fields in the ApiUserSession class
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "atgUserId")

    /**
     * Deserializes JSON into an [ApiUserSession] object.
     *
     * @param reader A [JsonReader] to read the input JSON data.
     * @return A deserialized [ApiUserSession] instance.
     */
    override fun fromJson(reader: JsonReader): ApiUserSession {
        // Every field starts null, so an absent key and an explicit JSON null both reach the
        // constructor as null; no key is required.
        var atgUserId: String? = null
        var atgSessionId: String? = null
        var atgSessionToken: String? = null
        var atgAccountType: String? = null
        var status: String? = null
        var authenticationAgent: String? = null
        var accessToken: String? = null

        // Begin parsing the object
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must stay
            // in the order given to Options.of. Reordering one without the other fills the wrong
            // field. A repeated key overwrites, so the last value wins.
            when (reader.selectName(options)) {
                0 -> atgUserId = nullableStringAdapter.fromJson(reader)
                1 -> atgSessionId = nullableStringAdapter.fromJson(reader)
                2 -> atgSessionToken = nullableStringAdapter.fromJson(reader)
                3 -> atgAccountType = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> authenticationAgent = nullableStringAdapter.fromJson(reader)
                6 -> accessToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skip unrecognized fields
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()

        return ApiUserSession(
            atgUserId,
            atgSessionId,
            atgSessionToken,
            atgAccountType,
            status,
            authenticationAgent,
            accessToken
        )
    }

    /**
     * Serializes an [ApiUserSession] object into JSON format.
     *
     * @param writer A [JsonWriter] to write the output JSON data.
     * @param value_ The [ApiUserSession] instance to be serialized.
     */
    override fun toJson(writer: JsonWriter, value_: ApiUserSession?) {
        // A null session is refused rather than written as JSON null; callers that need null
        // output go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Serialize each field, including nullable ones
        writer.name("atgUserId")
        // Null properties are handed to the nullable adapter, so whether their keys appear depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.atgUserId)
        writer.name("atgSessionId")
        nullableStringAdapter.toJson(writer, value_.atgSessionId)
        writer.name("atgSessionToken")
        nullableStringAdapter.toJson(writer, value_.atgSessionToken)
        writer.name("atgAccountType")
        nullableStringAdapter.toJson(writer, value_.atgAccountType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("authenticationAgent")
        nullableStringAdapter.toJson(writer, value_.authenticationAgent)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)

        writer.endObject()
    }

    /**
     * Returns a string representation of the object.
     *
     * @return The string "GeneratedJsonAdapter(ApiUserSession)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiUserSession").append(')')
    }
}
