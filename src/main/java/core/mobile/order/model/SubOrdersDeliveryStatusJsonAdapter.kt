/*
 * Converts SubOrdersDeliveryStatus to and from a JSON object with thirteen keys: nine nullable
 * booleans, a Reschedule and three strings. fromJson reads keys in any order and skips unknown
 * ones. It tracks present keys in a bit mask and builds the object either through the plain
 * constructor or through Kotlin's reflective defaults constructor. toJson writes all thirteen keys
 * in the order of the options list. Three shared adapters, one per value type, do the per-field
 * work.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubOrdersDeliveryStatusJsonAdapter(moshi: Moshi) : JsonAdapter<SubOrdersDeliveryStatus>() {
	/**
	 * Each name's index is the selectName result handled in fromJson, and the index also picks the
	 * mask bit cleared, so names, branches and bits must stay in the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("isReserved", "isInvoiced",
			"isReadyToPickup", "isShipped", "isDelivered", "isCanceled", "isBroken", "isDelayed",
			"isShipmentConfirmed", "reschedule", "currentStatus", "currentStatusRaw", "lastStatus")

	/**
	 * Boxed Boolean type, so a JSON null can be read and written; all nine boolean fields share
	 * this one instance.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReserved")

	private val nullableRescheduleAdapter: JsonAdapter<Reschedule?> =
			moshi.adapter(Reschedule::class.java, emptySet(), "reschedule")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "currentStatus")

	/**
	 * Reflective constructor, found on the first object with a missing key and reused afterwards;
	 * a race on the first call only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<SubOrdersDeliveryStatus>? = null

	override fun fromJson(reader: JsonReader): SubOrdersDeliveryStatus {
		var isReserved: Boolean? = null
		var isInvoiced: Boolean? = null
		var isReadyToPickup: Boolean? = null
		var isShipped: Boolean? = null
		var isDelivered: Boolean? = null
		var isCanceled: Boolean? = null
		var isBroken: Boolean? = null
		var isDelayed: Boolean? = null
		var isShipmentConfirmed: Boolean? = null
		var reschedule: Reschedule? = null
		var currentStatus: String? = null
		var currentStatusRaw: String? = null
		var lastStatus: String? = null
		// All bits start set; the branch for key index n clears bit n, so after the loop a set bit
		// in 0 to 12 marks a key that never appeared.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key appears twice, the later value overwrites the earlier, and its bit stays
			// cleared.
			when (reader.selectName(options)) {
				-1 -> {
					// An unknown key needs both its name and its value consumed before the reader
					// can move to the next key.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					isReserved = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x1.inv()
				}
				1 -> {
					isInvoiced = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					isReadyToPickup = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					isShipped = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					isDelivered = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					isCanceled = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x20.inv()
				}
				6 -> {
					isBroken = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x40.inv()
				}
				7 -> {
					isDelayed = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x80.inv()
				}
				8 -> {
					isShipmentConfirmed = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x100.inv()
				}
				9 -> {
					reschedule = nullableRescheduleAdapter.fromJson(reader)
					mask0 = mask0 and 0x200.inv()
				}
				10 -> {
					currentStatus = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x400.inv()
				}
				11 -> {
					currentStatusRaw = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x800.inv()
				}
				12 -> {
					lastStatus = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x1000.inv()
				}
			}
		}
		reader.endObject()
		// -8192 is -1 with the low 13 bits cleared, meaning all thirteen keys were present. If
		// only isShipped and currentStatus are present, bits 3 and 10 are cleared but eleven bits
		// stay set, so the else branch runs.
		if (mask0 == -8192) {
			return SubOrdersDeliveryStatus(
					isReserved = isReserved,
					isInvoiced = isInvoiced,
					isReadyToPickup = isReadyToPickup,
					isShipped = isShipped,
					isDelivered = isDelivered,
					isCanceled = isCanceled,
					isBroken = isBroken,
					isDelayed = isDelayed,
					isShipmentConfirmed = isShipmentConfirmed,
					reschedule = reschedule,
					currentStatus = currentStatus,
					currentStatusRaw = currentStatusRaw,
					lastStatus = lastStatus
			)
		} else {
			// The parameter list must match the synthetic constructor exactly: the thirteen
			// property types, an Int mask and the marker class. Otherwise getDeclaredConstructor
			// throws.
			val localConstructor: Constructor<SubOrdersDeliveryStatus> = this.constructorRef ?:
					SubOrdersDeliveryStatus::class.java.getDeclaredConstructor(
							Boolean::class.javaObjectType, Boolean::class.javaObjectType,
							Boolean::class.javaObjectType, Boolean::class.javaObjectType,
							Boolean::class.javaObjectType, Boolean::class.javaObjectType,
							Boolean::class.javaObjectType, Boolean::class.javaObjectType,
							Boolean::class.javaObjectType, Reschedule::class.java,
							String::class.java, String::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it
					}
			// Set bits tell the constructor to use the declared defaults, all null here, for
			// absent keys; the trailing null fills the marker parameter.
			return localConstructor.newInstance(
					isReserved,
					isInvoiced,
					isReadyToPickup,
					isShipped,
					isDelivered,
					isCanceled,
					isBroken,
					isDelayed,
					isShipmentConfirmed,
					reschedule,
					currentStatus,
					currentStatusRaw,
					lastStatus,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: SubOrdersDeliveryStatus?) {
		// Null input is rejected rather than written; callers wrap this adapter with nullSafe to
		// allow it.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("isReserved")
		nullableBooleanAdapter.toJson(writer, value_.isReserved)

		writer.name("isInvoiced")
		nullableBooleanAdapter.toJson(writer, value_.isInvoiced)

		writer.name("isReadyToPickup")
		nullableBooleanAdapter.toJson(writer, value_.isReadyToPickup)

		writer.name("isShipped")
		nullableBooleanAdapter.toJson(writer, value_.isShipped)

		writer.name("isDelivered")
		nullableBooleanAdapter.toJson(writer, value_.isDelivered)

		writer.name("isCanceled")
		nullableBooleanAdapter.toJson(writer, value_.isCanceled)

		writer.name("isBroken")
		nullableBooleanAdapter.toJson(writer, value_.isBroken)

		writer.name("isDelayed")
		nullableBooleanAdapter.toJson(writer, value_.isDelayed)

		writer.name("isShipmentConfirmed")
		nullableBooleanAdapter.toJson(writer, value_.isShipmentConfirmed)

		writer.name("reschedule")
		nullableRescheduleAdapter.toJson(writer, value_.reschedule)

		writer.name("currentStatus")
		nullableStringAdapter.toJson(writer, value_.currentStatus)

		writer.name("currentStatusRaw")
		nullableStringAdapter.toJson(writer, value_.currentStatusRaw)

		writer.name("lastStatus")
		nullableStringAdapter.toJson(writer, value_.lastStatus)

		writer.endObject()
	}

	override fun toString(): String {
		// The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of class
		// name and 1 closing parenthesis.
		return buildString(45) {
			append("GeneratedJsonAdapter(").append("SubOrdersDeliveryStatus").append(')')
		}
	}
}
