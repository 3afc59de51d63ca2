/*
 * Describes one toggle row: its text values, checked state, enablement (true by default) and
 * change callback.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

data class NsiToggleItem(
    val title: Int,
    val body: Int,
    val checked: Boolean,
    val enabled: Boolean = true,
    val contentDescription: Int? = null,
    val onCheckedChange: (Boolean) -> Unit
)
