/*
 * Loads the seat-map image asynchronously from the base URL of the configuration current at
 * composition, filling the width and centred, and composes a loading indicator until the image
 * arrives; the empty content description gives accessibility services no label.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage
import nl.calvino.networking.apiconfiguration.ApiConfiguration

@Composable
fun NsiDrawSeatMap(seatMap: String) {
    SubcomposeAsyncImage(
        // The seat map path is appended without its leading character to the base URL
        model = ApiConfiguration.currentConfiguration().baseUrl + seatMap.substring(1, seatMap.length),
        contentDescription = "",
        modifier = Modifier.fillMaxWidth(),
        loading = {
            SubcomposeSMLoadingIndicator()
        },
        alignment = Alignment.Center
    )
}
