/*
 * Shows an empty-state block for a booking list: an illustration, a bold centred title and a
 * centred message, with both texts looked up from the string resource ids held by the given
 * BookingListEmptyType. The preview renders the REMOTE_ITEMS case.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListEmptyType
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewBackgroundRoundedContainer

@Composable
fun NsiNoBookingMessage(type: BookingListEmptyType) {
    // The column's Start alignment is only a default, since each child overrides it with
    // align(CenterHorizontally).
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title string also serves as the image's content description, so screen readers
        // announce the same heading for the picture.
        Image(
            painter = painterResource(id = R.drawable.ic_screen_nobooking),
            contentDescription = stringResource(type.title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = NesTheme.dimens.spacing_2)
        )
        NesText(
            text = stringResource(type.title),
            style = NsiTypography.headingBoldXl,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = NesTheme.dimens.spacing_2)
        )
        // The message has no bottom padding, so any space below the block is left to the caller.
        NesText(
            text = stringResource(type.message),
            style = NsiTypography.textBase,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
@Preview
fun NsiNoBookingMessagePreview() {
    // Wraps the message in the rounded preview background so the design preview resembles its
    // on-screen context.
    PreviewBackgroundRoundedContainer {
        NsiNoBookingMessage(
            BookingListEmptyType.REMOTE_ITEMS
        )
    }
}
