/*
 * Holds dialog title and text as Int values; only the title may be null.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

data class NsiDialogData(
    val title: Int? = null,
    val text: Int
)
