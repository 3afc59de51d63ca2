/*
 * Enum whose JSON names and toString both equal each constant's own name, through @JsonProperty
 * and the value field.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

enum class TravelMessageType(val value: String) {
    @JsonProperty("TRAVEL_MESSAGE")
    TRAVEL_MESSAGE("TRAVEL_MESSAGE"),
    @JsonProperty("READY_TO_GO")
    READY_TO_GO("READY_TO_GO"),
    @JsonProperty("ACTION_PERSPECTIVE")
    ACTION_PERSPECTIVE("ACTION_PERSPECTIVE"),
    @JsonProperty("CALAMITY")
    CALAMITY("CALAMITY");

    /**
     * Returns value, which for every constant matches its name.
     */
    override fun toString(): String {
        return value
    }
}
