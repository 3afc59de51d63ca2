/*
 * Draws a dashed 1dp outline across the full available width on a Compose canvas, using the theme
 * border colour and a dash pattern that callers can override, alongside a preview.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Intervals alternate on and off lengths in pixels, so 10f,10f gives a 10px dash then a 10px gap;
 * phase 10 shifts the pattern by one dash, so the line starts with a gap.
 */
@Composable
fun NsiDividerDashed(
    color: Color = NesTheme.colors.borderDefault,
    phase: Float = 10f,
    intervals: FloatArray = floatArrayOf(10f, 10f),
) {
    Canvas(modifier = Modifier.fillMaxWidth()) {
        // Without an explicit size the rounded rect covers the whole canvas, and since no height
        // is given the stroke traces it as a horizontal line.
        drawRoundRect(
         color = color,
            style = Stroke(
                width = 1.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = intervals,
                    phase = phase
                )
            )
        )
    }
}

@Preview
@Composable
private fun DashedDividerPreview() {
    PreviewContainer {
        NsiDividerDashed()
    }
}
