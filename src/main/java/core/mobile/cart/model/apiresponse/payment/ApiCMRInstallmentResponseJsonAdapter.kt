/*
 * Converts ApiCMRInstallmentResponse to and from JSON with Moshi. fromJson walks a single object
 * and hands the "data" value to a nested DataResponse adapter. It skips every other key, so extra
 * fields never fail the parse. toJson writes an object with "data" as its only key.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiCMRInstallmentResponseJsonAdapter(moshi: Moshi) :
	JsonAdapter<ApiCMRInstallmentResponse>() {
	public override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("ApiCMRInstallmentResponse").append(')')
	}

	/**
	 * selectName returns index 0 for "data" and -1 for any name not in this list.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data")

	private val nullableDataResponseAdapter: JsonAdapter<DataResponse?> =
		moshi.adapter<DataResponse?>(DataResponse::class.java, emptySet(), "data")

	public override fun fromJson(reader: JsonReader): ApiCMRInstallmentResponse {
		// Stays null when the key is absent, so a missing "data" and a null "data" give the same
		// result.
		var data: DataResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data = nullableDataResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ApiCMRInstallmentResponse(
			data = data
		)
	}

	public override fun toJson(writer: JsonWriter, `value_`: ApiCMRInstallmentResponse?) {
		// A null response is rejected here, so callers who need to write null must wrap this
		// adapter with nullSafe.
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		nullableDataResponseAdapter.toJson(writer, `value_`.data)
		writer.endObject()
	}
}
