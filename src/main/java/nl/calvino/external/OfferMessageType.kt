/*
 * Offer message categories whose JSON and string forms are lower-case names.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class OfferMessageType (val value: String) {
	@JsonProperty("alert") alert("alert"),
	@JsonProperty("info") info("info"),
	@JsonProperty("upsell") upsell("upsell"),
	@JsonProperty("checkin") checkin("checkin");

	override fun toString(): String {
		return value
	}

	companion object {
		fun encode(data: Any?): String? {
			return if (data is OfferMessageType) data.toString() else null
		}

		fun decode(data: Any?): OfferMessageType? {
			if (data == null) return null
			val dataString = data.toString().lowercase()
			// Both sides are lower-cased, so "ALERT" still decodes to alert; encode returns the
			// lower-case value only for OfferMessageType instances, otherwise null.
			return values().find {
				data == it || dataString == it.toString().lowercase()
			}
		}
	}
}
