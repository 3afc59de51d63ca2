package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A traveller age group, e.g. code "A" for adults. Ages are inclusive; null means no bound.
 */
data class PassengerType(
    @field:JsonProperty("code")
    val code: String,
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("minAge")
    val minAge: Int? = null,
    @field:JsonProperty("maxAge")
    val maxAge: Int? = null,
    @field:JsonProperty("canSupervise")
    @get:JvmName("isCanSupervise")
    val canSupervise: Boolean = false,
    @field:JsonProperty("canTravelUnsupervised")
    @get:JvmName("isCanTravelUnsupervised")
    val canTravelUnsupervised: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
