/*
 * kotlinx-serializable message whose type alone is required; the nested Period's OffsetDateTime
 * bounds are @Contextual, so the Json instance used must register a serializer for OffsetDateTime.
 */
package nl.calvino.external

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A disruption, maintenance or info message on a leg; period bounds may be absent.
 */
@Serializable
data class JourneyMessage(
    val type: JourneyMessageType,
    val title: String? = null,
    val body: String? = null,
    val route: String? = null,
    val period: Period? = null,
) : java.io.Serializable {
    /**
     * Both bounds are nullable, so a period may be open at either end.
     */
    @Serializable
    data class Period(
        @Contextual val start: OffsetDateTime? = null,
        @Contextual val end: OffsetDateTime? = null,
    ) : java.io.Serializable {
        companion object {
            private const val serialVersionUID = 123L
        }
    }

    companion object {
        private const val serialVersionUID = 123L
    }
}
