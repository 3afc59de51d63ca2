/*
 * Two location kinds, station and border, written to JSON by name.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class LocationType(val value: String) {
	@JsonProperty("STATION") STATION("STATION"),
	@JsonProperty("BORDER") BORDER("BORDER");

	override fun toString(): String {
		return value
	}

	companion object {
		fun encode(data: Any?): String? {
			return if (data is LocationType) data.toString() else null
		}

		fun decode(data: Any?): LocationType? {
			if (data == null) return null
			val dataString = data.toString().lowercase()
			// Compares ignoring case, so "Border" decodes to BORDER; encode yields null for
			// anything that is not a LocationType.
			return values().find {
				data == it || dataString == it.toString().lowercase()
			}
		}
	}
}
