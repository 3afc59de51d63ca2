/*
 * Composes a route block with a departure stop above an arrival stop, on the default theme
 * background with even padding. Nothing is drawn when either station name is null.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.ns.nessie.components.route.NesBoneType
import nl.ns.nessie.theme.NesTheme
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.components.route.NsiRoute

@Composable
fun BookingDetailNoRealTimeInformationView(
    modifier: Modifier = Modifier,
    departureName: String?,
    arrivalName: String?
) {
    // Only shown when both station names are known.
    val departure = departureName ?: return
    val arrival = arrivalName ?: return

    // The same color goes to the column and to both routes so that their backgrounds match.
    val backgroundColor = NesTheme.colors.bgDefault

    // fillMaxWidth and background come before padding, so the color spans the full width and the
    // padding sits inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                backgroundColor
            )
            .padding(NsiTheme.dimens.spacing_4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The departure route is given an empty trailing content block, while the arrival route
        // gets none.
        NsiRoute(
            NesBoneType.Departure,
            backgroundColor = backgroundColor,
            location = departure
        ) {
        }

        NsiRoute(
            NesBoneType.Arrival,
            backgroundColor = backgroundColor,
            location = arrival
        )
    }
}

@Composable
fun BookingDetailInvalidJourneyViewPreview() {
    PreviewContainer {
    }
}
