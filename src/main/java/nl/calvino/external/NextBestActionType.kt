/*
 * Three follow-up actions, each written to JSON as its upper-case name.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class NextBestActionType(val value: String) {
	@JsonProperty("PLANNER") PLANNER("PLANNER"),
	@JsonProperty("SERVICE_CENTER") SERVICE_CENTER("SERVICE_CENTER"),
	@JsonProperty("TRAVEL_UPDATES") TRAVEL_UPDATES("TRAVEL_UPDATES");

	override fun toString(): String {
		return value
	}

	companion object {
		fun encode(data: Any?): String? {
			return if (data is NextBestActionType) data.toString() else null
		}

		fun decode(data: Any?): NextBestActionType? {
			if (data == null) return null
			val dataString = data.toString().lowercase()
			// Matches the constant itself or its name in any case, so "travel_updates" gives
			// TRAVEL_UPDATES, while a different spelling such as "travel-updates" finds nothing
			// and returns null.
			return values().find {
				data == it || dataString == it.toString().lowercase()
			}
		}
	}
}
