/*
 * Renders the booking list's empty state as a vertically scrolling column. The message chosen by
 * the empty type sits at the top, and a brand button sits below it. The button's label comes from
 * the same type, and tapping it calls onImportTicket. Every parameter has a default, so the
 * preview draws the REMOTE_ITEMS variant with a click that does nothing.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.bookerPlannerBase.NsiNoBookingMessage
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

@Composable
fun BookingListEmptyStateView(
    modifier: Modifier = Modifier,
    showTooltip: Boolean = true,
    type: BookingListEmptyType = BookingListEmptyType.REMOTE_ITEMS,
    onImportTicket: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .padding(NesTheme.dimens.spacing_8)
            .padding(top = NesTheme.dimens.spacing_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NsiNoBookingMessage(type)

        // The weighted spacer takes whatever height the column has left over, which pushes the
        // button away from the message.
        Spacer(Modifier.weight(1f))

        // The button label is resolved from the type's buttonText id, so each empty type gets its
        // own label without any branching here.
        NesButton(
            text = stringResource(type.buttonText),
            modifier = Modifier.padding(top = NesTheme.dimens.spacing_4),
            type = NesButtonType.Brand,
            onClick = onImportTicket
        )
    }
}

@Composable
fun BookingListEmptyStateViewPreview() {
    PreviewBackgroundContainer {
        BookingListEmptyStateView()
    }
}
