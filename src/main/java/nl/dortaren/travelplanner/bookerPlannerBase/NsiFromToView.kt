/*
 * Draws one route row from an NsiFromToViewData: an optional column of departure and arrival
 * times, a vertical marker graphic, the origin and destination titles, and an optional trailing
 * icon. The marker graphic is built from two ring circles joined by a line. Its height is fixed by
 * the caller, so the line stretches or shrinks to fill whatever space the circles leave.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiFromToView(
    nsiFromToInfo: NsiFromToViewData
) {
    // Top is only the default alignment; every child except the markers overrides it with
    // CenterVertically.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        // When showTime is false the times column is not composed at all, so the markers move to
        // the row's start edge. A null time is shown as empty text rather than removing its line.
        if (nsiFromToInfo.showTime) {
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NesText(
                    text = nsiFromToInfo.departureTime ?: "",
                    color = NesTheme.colors.textDefault,
                    style = NsiTypography.textBoldBase,
                )
                NesText(
                    text = nsiFromToInfo.arrivalTime ?: "",
                    color = NesTheme.colors.textDefault,
                    style = NsiTypography.textBoldBase,
                )
            }
        }
        // The markers are 56dp tall minus 6dp of padding top and bottom, which leaves 44dp. The
        // two 12dp circles use 24dp of that, so the line gets 20dp.
        NsiDrawRouteMarkers(
            modifier =
                Modifier
                    .height(56.dp)
                    .padding(horizontal = 8.dp, vertical = 6.dp),
        )
        // Because of weight(1f), the titles take all the width the other children leave. Long
        // titles therefore wrap inside that width instead of pushing the trailing icon off the
        // row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = NesLayout.spacing1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NesText(
                text = nsiFromToInfo.originTitle ?: "",
                color = NesTheme.colors.textDefault,
                style = NsiTypography.textBoldBase,
            )
            NesText(
                text = nsiFromToInfo.destinationTitle ?: "",
                color = NesTheme.colors.textDefault,
                style = NsiTypography.textBoldBase,
            )
        }
        nsiFromToInfo.trailingIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

@Composable
@Preview
fun NsiFromToViewPreview() {
    // The long destination title checks how wrapping looks when the text does not fit on one line.
    PreviewContainer {
        NsiFromToView(
            nsiFromToInfo =
            NsiFromToViewData(
                departureTime = "09:05",
                originTitle = "Amsterdam Centraal",
                arrivalTime = "11:45",
                destinationTitle = "Bijlmer ArenA (hallo meerdere regels wat doen we met deze grote tekst die te groot is?)",
            ),
        )
    }
}

@Composable
@Preview
fun NsiDrawRouteMarkersPreview() {
    PreviewContainer {
        NsiDrawRouteMarkers(modifier = Modifier.height(56.dp))
    }
}

/**
 * The caller's modifier comes before width(12.dp), so any padding it adds sits outside the 12dp
 * column. For example, 8dp of horizontal padding on each side makes the markers 28dp wide.
 */
@Composable
fun NsiDrawRouteMarkers(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.width(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NsiRouteCircleComponent()
        // With weight(1f), the line is measured after both circles and fills the height that
        // remains between them.
        NsiRouteLineComponent(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(1f),
        )
        NsiRouteCircleComponent()
    }
}

@Composable
private fun NsiRouteCircleComponent() {
    // A stroke is drawn centred on its radius. With a 12dp canvas the radius is 6dp minus 1dp,
    // which is 5dp. The 2dp stroke then covers 4dp to 6dp from the centre, so it ends exactly at
    // the canvas edge.
    Canvas(modifier = Modifier.size(12.dp), onDraw = {
        val borderWidth = 2.dp
        val borderOffsetFromEdge = 1.dp // keep the stroke inside the canvas bounds

        val minDimension = size.minDimension
        val center: Offset = Offset(size.width / 2, size.height / 2)

        drawCircle(
            color = NesColor.lightBlue,
            radius = (minDimension / 2) - borderOffsetFromEdge.toPx(),
            center = center,
            style = Stroke(
                width = borderWidth.toPx(),
            ),
        )
    })
}

@Composable
private fun NsiRouteLineComponent(modifier: Modifier) {
    // The line runs from top to bottom through the canvas's horizontal centre. The round caps add
    // half the 2dp stroke width past each end.
    Canvas(modifier = modifier, onDraw = {
        drawLine(
            color = NesColor.lightBlue,
            start = center.copy(y = 0f),
            end = center.copy(y = size.height),
            strokeWidth = 2.dp.toPx(),
            cap = StrokeCap.Round,
        )
    })
}
