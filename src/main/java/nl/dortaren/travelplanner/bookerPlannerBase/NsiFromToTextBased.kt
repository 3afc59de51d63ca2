/*
 * Shows a "from/to" block in two side-by-side columns: the left holds the localized from and to
 * labels in regular type, and the right holds the origin and destination names in bold. Each label
 * pairs with the name in the same position of the other column, so the order of the texts inside
 * both columns must stay matched. A device preview renders it with placeholder names.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The caller's modifier is extended with fillMaxWidth, so the row always spans the width its
 * parent allows.
 */
@Composable
fun NsiFromToTextBased(
    modifier: Modifier = Modifier,
    originStationName: String,
    destinationStationName: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Without a weight this column is only as wide as its widest label, so the names column
        // starts right after it.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NesText(
                text = stringResource(id = R.string.journeyplanner_from),
                color = NesTheme.colors.textDefault,
                typography = NsiTypography.textBase
            )

            NesText(
                text = stringResource(id = R.string.journeyplanner_to),
                color = NesTheme.colors.textDefault,
                typography = NsiTypography.textBase
            )
        }

        // weight(1f) hands this column all width left over by the labels, and the start padding
        // keeps the names off the labels; align(CenterVertically) overrides the Row's Top
        // alignment for this child.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = NesLayout.spacing4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Origin comes first to sit beside the from label, and destination second beside the
            // to label.
            NesText(
                text = originStationName,
                color = NesTheme.colors.textDefault,
                typography = NsiTypography.textBoldBase
            )

            NesText(
                text = destinationStationName,
                color = NesTheme.colors.textDefault,
                typography = NsiTypography.textBoldBase
            )
        }
    }
}

@Preview(device = Devices.NEXUS_5)
@Composable
fun NsiFromToPreview() {
    val originStationName = "OriginStationName"
    val destinationStationName = "DestinationStationName"

    PreviewContainer {
        NsiFromToTextBased(
            originStationName = originStationName,
            destinationStationName = destinationStationName

        )
    }
}
