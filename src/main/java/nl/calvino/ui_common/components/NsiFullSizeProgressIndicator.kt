/*
 * Fills all the space its parent gives it and centres an indeterminate blue circular progress
 * indicator, used as the seat map's loading placeholder.
 */
package nl.calvino.ui_common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.ns.nessie.fundamentals.NesColor

@Composable
fun NsiFullSizeIndefiniteProgress() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = NesColor.blue,
        )
    }
}
