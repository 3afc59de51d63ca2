/*
 * Lists the indication levels UNKNOWN, LOW, MIDDLE and HIGH. Jackson maps each one by its
 * JsonProperty name. The companion converts between these constants and untyped values, and hands
 * back null in place of an exception when the input does not fit.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class IndicationType(val value: String) {
    @JsonProperty("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @JsonProperty("LOW")
    LOW("LOW"),
    @JsonProperty("MIDDLE")
    MIDDLE("MIDDLE"),
    @JsonProperty("HIGH")
    HIGH("HIGH");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Only IndicationType input gives text; any other input, including null, gives null.
         */
        fun encode(data: Any?): String? {
            return if (data is IndicationType) {
                data.toString()
            } else null
        }

        /**
         * Walks the constants in declaration order and returns at the first hit. For example,
         * "high" is lowercased to "high", misses UNKNOWN, LOW and MIDDLE, and returns HIGH.
         */
        fun decode(data: Any?): IndicationType? {
            if (data != null) {
                val test = data.toString().lowercase()
                for (value in IndicationType.values()) {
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
