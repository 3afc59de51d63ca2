/*
 * Kinds of leg, each serialized to JSON as its upper-case name, with helpers that convert between
 * constants and strings.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 	Leg type.
 */

enum class LegType(val value: String) {
	@JsonProperty("JOURNEY") JOURNEY("JOURNEY"),
	@JsonProperty("WALK") WALK("WALK"),
	@JsonProperty("TRANSFER") TRANSFER("TRANSFER"),
	@JsonProperty("BIKE") BIKE("BIKE"),
	@JsonProperty("CAR") CAR("CAR"),
	@JsonProperty("TAXI") TAXI("TAXI"),
	@JsonProperty("BUS") BUS("BUS");

	override fun toString(): String {
		return value
	}

	companion object {
		fun encode(data: Any?): String? {
			return if (data is LegType) data.toString() else null
		}

		fun decode(data: Any?): LegType? {
			if (data == null) return null
			val dataString = data.toString().lowercase()
			// Accepts a constant itself or any text equal to a name ignoring case, so "walk"
			// yields WALK and unknown text yields null.
			return values().find {
				data == it || dataString == it.toString().lowercase()
			}
		}
	}
}
