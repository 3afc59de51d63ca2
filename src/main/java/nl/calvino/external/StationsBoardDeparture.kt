/*
 * Holds one departure from a stations board; kotlinx.serialization fills it from input, leaving
 * absent optional fields null, and it can also go through Java serialization.
 */
package nl.calvino.external

import kotlinx.serialization.Serializable

@Serializable
data class StationsBoardDeparture(
    val direction: String,
    val name: String,
    val cancelled: Boolean,
    val plannedDateTime: String? = null,
    val actualDateTime: String? = null,
    val plannedTrack: String? = null,
    val actualTrack: String? = null,
    val product: Product? = null,
    val trainCategory: String? = null,
    val journeyDetailRef: String? = null
) : java.io.Serializable {
    companion object {
        /**
         * Java serialization compares this fixed ID when it reads stored objects back.
         */
        private const val serialVersionUID: Long = 123
    }
}
