/*
 * Enumerates a stop's role on a route and converts it to and from its string value; encode and
 * decode take Any?, so callers need no casts.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class StopType(val value: String) {
    @JsonProperty(value = "ORIGIN")
    ORIGIN("ORIGIN"),

    @JsonProperty(value = "DESTINATION")
    DESTINATION("DESTINATION"),

    @JsonProperty(value = "STOP")
    STOP("STOP");

    override fun toString(): String {
        return this.value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is StopType) {
                data.toString()
            } else null
        }

        /**
         * A StopType argument returns itself; anything else is compared by lower-cased toString,
         * so "Origin" maps to ORIGIN while "origin " with a trailing space maps to null.
         */
        fun decode(data: Any?): StopType? {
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
