/*
 * Describes one tab: its title, its composable content and a selection callback that does nothing
 * by default.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable

data class NsiTabContent(
    val title: String,
    val onSelected: () -> Unit = {},
    val content: @Composable () -> Unit
)
