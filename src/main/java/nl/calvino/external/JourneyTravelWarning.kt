/*
 * Lists the travel warnings that can apply to a journey: NONE, NO_NOTIFICATIONS_POSSIBLE and
 * INVALID_JOURNEY. These are mapped to JSON by name. The companion's encode gives the text of a
 * constant, and decode looks up a constant from an instance or case-insensitive text, returning
 * null when nothing matches.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class JourneyTravelWarning(val value: String) {
    @JsonProperty("NONE")
    NONE("NONE"),
    @JsonProperty("NO_NOTIFICATIONS_POSSIBLE")
    NO_NOTIFICATIONS_POSSIBLE("NO_NOTIFICATIONS_POSSIBLE"),
    @JsonProperty("INVALID_JOURNEY")
    INVALID_JOURNEY("INVALID_JOURNEY");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is JourneyTravelWarning) {
                data.toString()
            } else null
        }

        /**
         * Text such as "invalid_journey" gives INVALID_JOURNEY. Null, or text with extra spaces or
         * other differences, gives null rather than throwing.
         */
        fun decode(data: Any?): JourneyTravelWarning? {
            if (data != null) {
                val test = data.toString().lowercase()
                // values() returns a new array on every call, so each decode allocates one array
                // before scanning it.
                for (value in JourneyTravelWarning.values()) {
                    if (data == value) {
                        return value
                    }
                    if (test == value.toString().lowercase()) {
                        return value
                    }
                }
            }

            return null
        }
    }
}
