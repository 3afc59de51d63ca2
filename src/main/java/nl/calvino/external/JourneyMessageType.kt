/*
 * Lists the journey message kinds DISRUPTION, MAINTENANCE and INFO, mapped to JSON by name. The
 * companion's encode and decode translate between these constants and loosely typed values through
 * the toString text, returning null for input they cannot use.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class JourneyMessageType(val value: String) {
    @JsonProperty("DISRUPTION")
    DISRUPTION("DISRUPTION"),
    @JsonProperty("MAINTENANCE")
    MAINTENANCE("MAINTENANCE"),
    @JsonProperty("INFO")
    INFO("INFO");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is JourneyMessageType) {
                data.toString()
            } else null
        }

        /**
         * Any object whose toString gives "info" in any case matches INFO here, whatever its type.
         * The same text also decodes to CalamityType.INFO through that enum, so the result depends
         * on which companion is called.
         */
        fun decode(data: Any?): JourneyMessageType? {
            if (data != null) {
                val test = data.toString().lowercase()
                for (value in JourneyMessageType.values()) {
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
