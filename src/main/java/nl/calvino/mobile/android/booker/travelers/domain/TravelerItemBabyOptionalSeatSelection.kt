/*
 * Records whether a traveler has a baby and, if so, which seat selection type applies; both cases
 * are Serializable so TravelerItem can hold them.
 */
package nl.calvino.mobile.android.booker.travelers.domain

import java.io.Serializable

import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType

sealed interface TravelerItemBabyOptionalSeatSelection {
  object NoBaby : TravelerItemBabyOptionalSeatSelection, Serializable
  data class Baby(val babyOptionalSeatSelectionType: NsiTravelerItemBabyOptionalSeatSelectionType) :
    TravelerItemBabyOptionalSeatSelection, Serializable
}
