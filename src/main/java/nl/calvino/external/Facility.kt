package nl.calvino.external

import kotlinx.serialization.Serializable

/**
 * A facility on board; type picks its icon, description is the text shown with it.
 */
@Serializable
data class Facility(
    val description: String? = null,
    val type: Type? = null,
) : java.io.Serializable {
    @Serializable
    enum class Type {
        BICYCLE_ALLOWED,
        BICYCLE_NOT_ALLOWED,
        PET_NOT_ALLOWED,
        BAR,
        BISTRO,
        POWER_OUTLET,
        TV,
        WC,
        WIFI,
        BED,
        BUNK_BED,
        TICKETS,
        SUPERVISION_MINORS,
        WHEELCHAIR,
        SEATING_SECOND_CLASS
    }

    companion object {
        private const val serialVersionUID = 123L
    }
}
