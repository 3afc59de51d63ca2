package nl.calvino.external

import kotlinx.serialization.Serializable

/**
 * Transfer text shown at the end of a leg, with an optional image url.
 */
@Serializable
data class LegInfo(
    val text: String? = null,
    val image: String? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
