/*
 * Lists the two choices the baby seat radio group can show and report.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

enum class NsiTravelerItemBabyOptionalSeatSelectionType {
    BabyWithoutSeat,
    BabyWithSeat,
}
