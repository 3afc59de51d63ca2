package nl.calvino.external

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A stop of a leg. The Timestamp fields keep the offset-bearing text as given; delays are minutes.
 */
@Serializable
data class Stop(
    val type: StopType,
    val location: Location? = null,
    @Contextual val departureTime: OffsetDateTime? = null,
    @Contextual val arrivalTime: OffsetDateTime? = null,
    val departureTimestamp: String? = null,
    val arrivalTimestamp: String? = null,
    val departureDelay: Int = 0,
    val arrivalDelay: Int = 0,
    val platform: String? = null,
    val platformChanged: Boolean = false,
    val cancelled: Boolean = false,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
