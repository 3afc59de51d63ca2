package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * What the traveller can do about a calamity: open the planner, the service center or the travel
 * updates page (url).
 */
data class NextBestAction(
    @field:JsonProperty("nextBestActionType")
    val nextBestActionType: NextBestActionType? = null,
    @field:JsonProperty("url")
    val url: String? = null
) : Serializable
