/*
 * Lists the three severity levels INFO, ALERT and CALAMITY. Jackson reads and writes each constant
 * by its JsonProperty name. The companion's encode and decode convert loosely typed values to and
 * from the enum, using the text returned by toString.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class CalamityType(val value: String) {
    @JsonProperty("INFO")
    INFO("INFO"),
    @JsonProperty("ALERT")
    ALERT("ALERT"),
    @JsonProperty("CALAMITY")
    CALAMITY("CALAMITY");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns null for anything that is not a CalamityType, including a String that spells a
         * constant's name.
         */
        fun encode(data: Any?): String? {
            return if (data is CalamityType) {
                data.toString()
            } else null
        }

        /**
         * Accepts either the enum instance itself or any value whose toString matches a constant's
         * text ignoring case, so "alert" yields ALERT. Null input and unmatched text both give
         * null.
         */
        fun decode(data: Any?): CalamityType? {
            if (data != null) {
                val test = data.toString().lowercase()
                for (value in CalamityType.values()) {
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
