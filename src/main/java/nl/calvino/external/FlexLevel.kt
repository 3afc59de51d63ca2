/*
 * Lists the flexibility levels NON_FLEX, MID_FLEX and FULL_FLEX, mapped to JSON by their
 * JsonProperty names. The companion's encode turns a FlexLevel into its wire text, and decode
 * turns an instance or text back into a constant, returning null on failure.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class FlexLevel(val value: String) {
    @JsonProperty("NON_FLEX")
    NON_FLEX("NON_FLEX"),
    @JsonProperty("MID_FLEX")
    MID_FLEX("MID_FLEX"),
    @JsonProperty("FULL_FLEX")
    FULL_FLEX("FULL_FLEX");

    /**
     * The wire text comes from here, and both encode and decode compare against it, so it must
     * match the JsonProperty name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is FlexLevel) {
                data.toString()
            } else null
        }

        fun decode(data: Any?): FlexLevel? {
            if (data != null) {
                // Both sides are lowercased, which makes the match case-insensitive: "mid_flex"
                // and "Mid_Flex" both give MID_FLEX.
                val test = data.toString().lowercase()
                for (value in FlexLevel.values()) {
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
