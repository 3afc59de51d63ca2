/*
 * Maps price calendar status strings to enum constants and back. Jackson reads and writes each
 * constant by its @JsonProperty name, toString returns that same value, and the companion's encode
 * and decode convert loosely typed values.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class PriceCalendarStatus(val value: String) {
    @JsonProperty(value = "UNAVAILABLE")
    UNAVAILABLE("UNAVAILABLE"),

    @JsonProperty(value = "BOOKABLE")
    BOOKABLE("BOOKABLE"),

    @JsonProperty(value = "ALERT")
    ALERT("ALERT");

    override fun toString(): String {
        return this.value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is PriceCalendarStatus) {
                data.toString()
            } else null
        }

        /**
         * Matches case-insensitively on toString, so decode("bookable") gives BOOKABLE; null or
         * unmatched input gives null.
         */
        fun decode(data: Any?): PriceCalendarStatus? {
            if (data != null) {
                val labelToMatch = data.toString().lowercase(Locale.ROOT)
                for (x in values()) {
                    if (data === x) {
                        return x
                    } else if (labelToMatch == x.toString().lowercase(Locale.ROOT)) {
                        return x
                    }
                }
            }

            return null
        }
    }
}
