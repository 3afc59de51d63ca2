/*
 * Order statuses serialized to JSON by their upper-case names, with helpers converting between
 * constants and strings.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 	Status of the order.
 */
enum class OrderState(val value: String) {
	@JsonProperty("PROVISIONAL") PROVISIONAL("PROVISIONAL"),
	@JsonProperty("PENDING_PAYMENT") PENDING_PAYMENT("PENDING_PAYMENT"),
	@JsonProperty("PAYMENT_FAILED") PAYMENT_FAILED("PAYMENT_FAILED"),
	@JsonProperty("PAID") PAID("PAID"),

	@JsonProperty("TICKETED") TICKETED("TICKETED"),

	@JsonProperty("BOOKED") BOOKED("BOOKED"),
	@JsonProperty("BOOKING_FAILED") BOOKING_FAILED("BOOKING_FAILED");

	override fun toString(): String {
		return value
	}

	companion object {
		fun encode(data: Any?): String? {
			return if (data is OrderState) data.toString() else null
		}

		fun decode(data: Any?): OrderState? {
			if (data == null) return null
			val dataString = data.toString().lowercase()
			// Null returns early; other input is matched by its toString ignoring case, so
			// "pending_payment" decodes to PENDING_PAYMENT and an unlisted status such as
			// "cancelled" returns null.
			return values().find {
				data == it || dataString == it.toString().lowercase()
			}
		}
	}
}
