/*
 * Lists where a journey came from or what state it is in, from ORIGINAL and RECONSTRUCTED through
 * to NOT_SET. Jackson maps each constant by its JsonProperty name. The companion converts to and
 * from untyped values by the toString text, returning null when no constant fits.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class JourneyProvenance(val value: String) {
    @JsonProperty("ORIGINAL")
    ORIGINAL("ORIGINAL"),
    @JsonProperty("RECONSTRUCTED")
    RECONSTRUCTED("RECONSTRUCTED"),
    @JsonProperty("ALTERNATIVE")
    ALTERNATIVE("ALTERNATIVE"),
    @JsonProperty("INVALID")
    INVALID("INVALID"),
    @JsonProperty("MISSING")
    MISSING("MISSING"),
    @JsonProperty("IN_PAST")
    IN_PAST("IN_PAST"),
    @JsonProperty("NOT_SET")
    NOT_SET("NOT_SET");


    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Gives the constant's text for JourneyProvenance input and null for everything else.
         */
        fun encode(data: Any?): String? {
            return if (data is JourneyProvenance) {
                data.toString()
            } else null
        }

        fun decode(data: Any?): JourneyProvenance? {
            if (data != null) {
                // Kotlin's lowercase() uses the invariant locale, so the match does not change
                // with the system's default locale.
                val test = data.toString().lowercase()
                for (value in JourneyProvenance.values()) {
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
