package nl.ns.nessie.components.route

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/** Where a stop sits on a route: its start, its end, or a stop between. */
enum class NesBoneType {
    Departure, Arrival, Location,
}

/**
 * One stop of a route: the route line with a dot (the line runs down from a departure, up to an
 * arrival, and through a location), then the time, the location and the carrier, then [content].
 */
@Composable
fun NesRoute(
    modifier: Modifier = Modifier,
    route: NesBoneType,
    backgroundColor: Color = NesTheme.colors.bgDefault,
    location: String,
    carrier: String? = null,
    time: String? = null,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val line = NesTheme.colors.textDefault
    Row(
        modifier
            .background(backgroundColor)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .height(IntrinsicSize.Min),
    ) {
        Canvas(Modifier.width(24.dp).fillMaxHeight()) {
            val x = size.width / 2
            val dotY = 12.dp.toPx()
            val top = if (route == NesBoneType.Departure) dotY else 0f
            val bottom = if (route == NesBoneType.Arrival) dotY else size.height
            drawLine(line, Offset(x, top), Offset(x, bottom), strokeWidth = 4.dp.toPx())
            drawCircle(line, radius = 6.dp.toPx(), center = Offset(x, dotY))
        }
        Column(Modifier.padding(start = NesLayout.spacing2, bottom = NesLayout.spacing3)) {
            if (time != null) NesText(text = time, style = NesTypography.textBoldSm)
            NesText(text = location, style = NesTypography.textBoldBase, color = NesTheme.colors.textHeading)
            if (carrier != null) NesText(text = carrier, style = NesTypography.textSm, color = NesTheme.colors.textSubtle)
            content?.invoke()
        }
    }
}
