/*
 * Pairs a group title value with the toggle items shown under it.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

data class NsiToggleGroupItem(
    val groupTitle: Int,
    val toggleItems: List<NsiToggleItem>
)
