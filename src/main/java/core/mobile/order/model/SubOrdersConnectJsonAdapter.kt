/*
 * Converts SubOrdersConnect to and from a JSON object with the keys monthlyPrice, monthlyCost and
 * price. fromJson reads the keys in any order into locals and uses a bit mask to record which ones
 * appeared. If all three appeared it calls the plain constructor; otherwise it calls a reflective
 * constructor that fills the absent ones from the class defaults. toJson writes the three keys in
 * fixed order, and one PriceClass adapter serves both price fields.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubOrdersConnectJsonAdapter(moshi: Moshi) : JsonAdapter<SubOrdersConnect>() {
	/**
	 * selectName returns the index of a name in this list, so the order here must match the
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("monthlyPrice",
			"monthlyCost", "price")

	private val nullablePriceClassAdapter: JsonAdapter<PriceClass?> =
			moshi.adapter(PriceClass::class.java, emptySet(), "monthlyPrice")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "monthlyCost")

	/**
	 * Looked up the first time a key is missing, then reused; concurrent first calls may each
	 * store an equivalent constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<SubOrdersConnect>? = null

	override fun fromJson(reader: JsonReader): SubOrdersConnect {
		var monthlyPrice: PriceClass? = null
		var monthlyCost: String? = null
		var price: PriceClass? = null
		// All bits start set. Reading monthlyPrice, monthlyCost or price clears bit 0, 1 or 2, and
		// an explicit JSON null clears it too.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					monthlyPrice = nullablePriceClassAdapter.fromJson(reader)
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					monthlyCost = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					price = nullablePriceClassAdapter.fromJson(reader)
					mask0 = mask0 and 0x4.inv()
				}
			}
		}
		reader.endObject()
		// -8 means the low three bits are cleared, so every key was present. With only price
		// present the mask is -1 and not 4, which is -5, so the else branch runs.
		if (mask0 == -8) {
			return SubOrdersConnect(
					monthlyPrice = monthlyPrice,
					monthlyCost = monthlyCost,
					price = price
			)
		} else {
			// Kotlin's synthetic defaults constructor takes the mask, where a set bit means the
			// declared default is used, plus a null marker.
			val localConstructor: Constructor<SubOrdersConnect> = this.constructorRef ?:
					SubOrdersConnect::class.java.getDeclaredConstructor(PriceClass::class.java,
							String::class.java, PriceClass::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(
					monthlyPrice,
					monthlyCost,
					price,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: SubOrdersConnect?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("monthlyPrice")
		nullablePriceClassAdapter.toJson(writer, value_.monthlyPrice)

		writer.name("monthlyCost")
		nullableStringAdapter.toJson(writer, value_.monthlyCost)

		writer.name("price")
		nullablePriceClassAdapter.toJson(writer, value_.price)

		writer.endObject()
	}

	override fun toString(): String {
		return buildString(38) {
			append("GeneratedJsonAdapter(").append("SubOrdersConnect").append(')')
		}
	}
}
