package nl.calvino.external

import kotlinx.serialization.Serializable

/**
 * A station or border point; beneCode is its station code.
 */
@Serializable
data class Location(
    val name: String? = null,
    val beneCode: String? = null,
    val country: String? = null,
    val type: LocationType? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
