/*
 * Names three kinds of item whose string values keep their mixed case for Jackson and toString.
 * The companion's encode and decode turn constants into those strings and back.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class Type(val value: String) {
    @JsonProperty(value = "ReadyToGoInformation")
    ReadyToGoInformation("ReadyToGoInformation"),

    @JsonProperty(value = "TravelGuideInfo")
    TravelGuideInfo("TravelGuideInfo"),

    @JsonProperty(value = "CustomerFeedback")
    CustomerFeedback("CustomerFeedback");

    override fun toString(): String {
        return this.value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is Type) {
                data.toString()
            } else null
        }

        fun decode(data: Any?): Type? {
            if (data != null) {
                // Lowering both sides with Locale.ROOT makes "customerfeedback" match
                // CustomerFeedback and keeps the comparison independent of the device's default
                // locale.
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
