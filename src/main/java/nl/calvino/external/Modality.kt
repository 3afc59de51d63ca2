package nl.calvino.external

import kotlinx.serialization.Serializable

/**
 * The train (or other transport) that runs a leg.
 */
@Serializable
data class Modality(
    val carrier: String? = null,
    val category: String? = null,
    val number: String? = null,
    val operatorCode: String? = null,
    val operatorName: String? = null,
    val facilities: List<Facility> = emptyList(),
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
