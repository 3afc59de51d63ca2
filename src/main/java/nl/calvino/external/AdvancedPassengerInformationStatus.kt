/*
 * Maps the three Advanced Passenger Information status values to and from their wire strings,
 * which equal the constant names.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  The API representation of an Advanced Passenger Information's status
 */
enum class AdvancedPassengerInformationStatus(val value: String) {

    @JsonProperty("NOT_REQUIRED") NOT_REQUIRED("NOT_REQUIRED"),
    @JsonProperty("REQUIRED") REQUIRED("REQUIRED"),
    @JsonProperty("COMPLETED") COMPLETED("COMPLETED");

    override fun toString(): String = value

    companion object {

        /**
         * Returns the wire string only for a status instance and null for anything else.
         */
        fun encode(data: Any?): String? =
            when (data) {
                is AdvancedPassengerInformationStatus -> data.toString()
                else -> null
            }

        /**
         * Null gives null, and a status instance is returned as is through the non-local return.
         * Any other value matches by its toString compared without case, so "required" gives
         * REQUIRED and unknown text gives null.
         */
        fun decode(data: Any?): AdvancedPassengerInformationStatus? =
            data?.let {
                val normalizedData = data.toString().lowercase()
                values().find { value ->
                    if (data == value) return value
                    value.toString().lowercase() == normalizedData
                }
            }
    }
}
