/*
 * Draws a deprecated from/to station picker as one rounded white row: a route image, a column with
 * the origin label, a divider and the destination label, then a switch image. The component keeps
 * no state; it reads the two stations from the given info and reports taps through the three
 * callbacks, which default to doing nothing. Any station left null is shown as a localized prompt
 * instead of a name. The preview renders it with two sample stations.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.components.divider.NesDivider
import nl.ns.nessie.components.divider.NesDividerType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.domain.Station
import nl.calvino.components.R as ComponentsR
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Deprecated: Work on reusable components
 * see NsiFromToView
 * */
@Deprecated("Work on reusable components", replaceWith = ReplaceWith("NsiFromToView"))
@Composable
fun NsiFromToLined(
    nsiFromToInfo: NsiFromToInfo,
    onOriginClick: () -> Unit = {},
    onDestinationClick: () -> Unit = {},
    onSwitchClick: () -> Unit = {}
) {
    // Clipping comes before the background so the white fill takes the rounded corners, and
    // padding comes after it so the inset stays inside the white area. The Top alignment applies
    // only to children that do not set their own, and every child here centers itself vertically.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(NesLayout.spacing2))
            .background(color = NesColor.white)
            .padding(all = NesLayout.spacing2),
        Arrangement.SpaceBetween,
        Alignment.Top,
    ) {
        // The route graphic keeps its own size and only gets horizontal padding, so the text
        // column sets the row's height.
        Image(
            painter = painterResource(id = R.drawable.route_shape),
            contentDescription = stringResource(id = ComponentsR.string.nes_from_to_route_shape_contentdescription),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = NesLayout.spacing2, end = NesLayout.spacing2),
        )
        // A weight of 1 lets the column fill all width left between the two images, which keeps
        // both images at their natural size.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = NesLayout.spacing4, end = NesLayout.spacing4),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The clickable Box fills the column's width, so a tap anywhere on the origin line,
            // not just on the text, calls the origin callback.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onOriginClick() }),
                contentAlignment = Alignment.TopStart
            ) {
                // A null origin shows the select-origin prompt, so the row always has text.
                NesText(
                    text = nsiFromToInfo.origin?.name ?: stringResource(id = ComponentsR.string.fromto_select_origin_station),
                    color = NesTheme.colors.textDefault,
                    style = NsiTypography.textBoldBase
                )
            }
            // The divider's vertical padding spaces the two labels evenly apart.
            NesDivider(
                modifier = Modifier
                    .padding(top = NesLayout.spacing2, bottom = NesLayout.spacing2),
                type = NesDividerType.default
            )
            // Works like the origin box, but calls the destination callback.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onDestinationClick() }),
                contentAlignment = Alignment.TopStart
            ) {
                // A null destination shows the select-destination prompt.
                NesText(
                    text = nsiFromToInfo.destination?.name ?: stringResource(id = ComponentsR.string.fromto_select_destination_Station),
                    color = NesTheme.colors.textDefault,
                    style = NsiTypography.textBoldBase
                )
            }
        }
        // Only this image reacts to the switch callback, which is passed on as given.
        Image(
            painter = painterResource(id = R.drawable.nes_icon_only_button_tertiary),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = onSwitchClick),
        )
    }
}

@Preview
@Composable
fun NsiFromToLinedPreview() {
    PreviewContainer {
        // Both stations are filled in, so the preview shows the names rather than the prompts.
        NsiFromToLined(nsiFromToInfo = NsiFromToInfo(origin = Station("01", "", "Station A", "", 0.0, 0.0), destination = Station("02", "", "Station B", "", 0.0, 0.0)))
    }
}
