/*
 * Holds one journey leg as a value that both kotlinx.serialization and Java serialization can
 * handle; defaulted fields may be absent when decoding.
 */
package nl.calvino.external

import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    val stops: List<Stop>,
    val modalityType: String = "OTHER",
    val cancelled: Boolean,
    val alternativeTransport: Boolean,
    val transferPossible: Boolean,
    val type: String = "OTHER",
    val modality: Modality? = null,
    val distance: Long? = null,
    val message: JourneyMessage? = null,
    val info: LegInfo? = null,
) : java.io.Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps saved Legs readable across compatible class changes.
         */
        private const val serialVersionUID = 123L
    }
}
