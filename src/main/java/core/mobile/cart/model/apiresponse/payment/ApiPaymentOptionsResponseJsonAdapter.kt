/*
 * Converts ApiPaymentOptionsResponse to and from JSON with Moshi. Reading and writing follow the
 * installment adapters, but the "data" field is handed to a Data adapter rather than a
 * DataResponse adapter. Unknown keys are skipped, and the written object has "data" as its only
 * key.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPaymentOptionsResponseJsonAdapter(moshi: Moshi) :
	JsonAdapter<ApiPaymentOptionsResponse>() {
	public override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("ApiPaymentOptionsResponse").append(')')
	}

	private val options: JsonReader.Options = JsonReader.Options.of("data")

	private val nullableDataAdapter: JsonAdapter<Data?> =
		moshi.adapter<Data?>(Data::class.java, emptySet(), "data")

	public override fun fromJson(reader: JsonReader): ApiPaymentOptionsResponse {
		// Stays null when the key is absent, so a missing "data" and a null "data" give the same
		// result.
		var data: Data? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data = nullableDataAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ApiPaymentOptionsResponse(
			data = data
		)
	}

	public override fun toJson(writer: JsonWriter, `value_`: ApiPaymentOptionsResponse?) {
		// A null response is rejected here, so callers who need to write null must wrap this
		// adapter with nullSafe.
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		nullableDataAdapter.toJson(writer, `value_`.data)
		writer.endObject()
	}
}
