/*
 * Represents a stop's status as PROGNOSED, CORRECTED or CALCULATED. The wire string is kept in
 * value and returned by toString, so Jackson names, encode output and decode input all use the
 * same upper-case string.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class StopStatus(val value: String) {
    @JsonProperty(value = "PROGNOSED")
    PROGNOSED("PROGNOSED"),

    @JsonProperty(value = "CORRECTED")
    CORRECTED("CORRECTED"),

    @JsonProperty(value = "CALCULATED")
    CALCULATED("CALCULATED");

    override fun toString(): String {
        return this.value
    }

    companion object {
        /**
         * Any argument that is not a StopStatus, including null, yields null instead of a string.
         */
        fun encode(data: Any?): String? {
            return if (data is StopStatus) {
                data.toString()
            } else null
        }

        fun decode(data: Any?): StopStatus? {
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
