/*
 * Renders a full-width, brand-coloured summary strip for a booking header. It always shows a
 * departure item, then shows duration and transfer-count items only when those arguments are
 * non-null. Each item goes through NsiBookingHeaderSummaryItem, which pairs a white 24dp icon with
 * white small text in a row. The preview composable passes sample values so that all three items
 * appear together.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.icons.R
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

@Composable
fun NsiBookingHeaderSummaryView(
    departureDate: String = "",
    duration: String? = null,
    transfers: Int? = null
) {
    // The start inset is a fixed 68dp, end and bottom use theme spacing, and top is zero, so the
    // items sit shifted right and flush with the strip's top edge. spacing4 separates neighbouring
    // items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NesTheme.colors.bgBrandPrimary)
            .padding(
                start = 68.dp,
                top = 0.dp,
                end = NesTheme.dimens.spacing2,
                bottom = NesTheme.dimens.spacing2
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(NesTheme.dimens.spacing4)
    ) {
        // Departure is rendered unconditionally, so the default empty string still produces a
        // calendar icon with blank text.
        NsiBookingHeaderSummaryItem(
            departureDate,
            R.drawable.ic_nes_32x32_calendar,
            "Departure"
        )
        if (duration != null) {
            NsiBookingHeaderSummaryItem(
                duration,
                R.drawable.ic_nes_32x32_clock,
                "Duration"
            )
        }
        // A null value hides this item, but zero is still shown, as the text "0".
        if (transfers != null) {
            NsiBookingHeaderSummaryItem(
                transfers.toString(),
                nl.dortaren.travelplanner.R.drawable.ic_transfer,
                "Transfers",
                iconIsPadded = false
            )
        }
    }
}

@Composable
fun NsiBookingHeaderSummaryItem(
    text: String,
    iconDrawable: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    iconIsPadded: Boolean = true,
) {
    // When iconIsPadded is false, 4dp of padding is applied before size(24.dp), giving a 32dp
    // footprint around the 24dp glyph. Only the transfers item takes this path, so the other icons
    // stay at 24dp.
    val iconModifier = if (!iconIsPadded) Modifier.padding(4.dp) else Modifier

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(iconDrawable),
            contentDescription = contentDescription,
            modifier = iconModifier.size(24.dp),
            tint = NesColor.white
        )
        NesText(
            text = text,
            color = NesColor.white,
            style = NsiTypography.textSm
        )
    }
}

@Composable
fun NsiBookingHeaderSummaryViewPreviewWithTopBar() {
    PreviewBackgroundContainer {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {
            NsiBookingHeaderSummaryView(
                transfers = 6,
                duration = "17:03",
                departureDate = "12 juni jan now ever",
            )
        }
    }
}
