package nl.calvino.mobile.android.booker.travelers.helper

import nl.calvino.external.PassengerType

/**
 * Yields null when no passenger type code equals the age group exactly.
 */
object PassengerTypeExtension {

    // Finds the first passenger type whose code matches the age group
    fun List<PassengerType>.getPassengerTypeByAgeGroup(ageGroup: String): PassengerType? =
        this.firstOrNull { it.code == ageGroup }
}
