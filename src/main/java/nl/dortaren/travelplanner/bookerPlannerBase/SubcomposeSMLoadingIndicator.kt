package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme

/**
 * Shown while the seat map image loads: a spinner centred in the width of the map.
 */
@Composable
fun SubcomposeSMLoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(NesLayout.spacing4), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = NesTheme.colors.bgBrandPrimary)
    }
}
