/*
 * Draws a filled strip along the left edge of a composable, plus an optional stroked border over
 * the rest of it, both following one shape. onBuildCache turns the shape into paths when size,
 * layout direction or density change. draw reuses those cached paths each frame after the content,
 * so both paint on top of it.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class IndicatorModifier(
    private val shape: Shape,
    private val width: Dp,
    private val color: Color,
    private val showBorder: Boolean,
    private val borderColor: Color,
    private val borderWidth: Dp,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), DrawCacheModifier {
    private val indicator = Path()
    private val border = Path()

    override fun onBuildCache(params: BuildDrawCacheParams) {
        // Reset first, otherwise addOutline would append to the previous outline and stack old
        // geometry after a resize.
        indicator.reset()
        border.reset()
        indicator.addOutline(
            outline = shape.createOutline(
                size = params.size,
                layoutDirection = params.layoutDirection,
                density = params.density
            )
        )
        // When showBorder is false the border path stays empty and draw skips it.
        if (showBorder) {
            // The border uses square start corners so it joins the indicator seamlessly
            val squareBorderShape =
                (shape as? CornerBasedShape)?.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                    ?: shape
            // Shapes that are not corner-based keep their original corners for the border.
            border.addOutline(
                outline = squareBorderShape.createOutline(
                    size = params.size,
                    layoutDirection = params.layoutDirection,
                    density = params.density
                )
            )
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Fills the shape only within the leading strip of the given width
        fun DrawScope.indicator() {
            // This shadows the Dp property with its pixel value, so 4.dp at density 2 clips to
            // 8px.
            val width = width.toPx()
            // The clip starts at absolute x 0, so the strip sits on the left regardless of layout
            // direction.
            clipRect(0f, 0f, width, this.size.height) {
                drawPath(
                    path = indicator,
                    color = color,
                    style = Fill
                )
            }
        }

        // Strokes the border only beyond the leading strip
        fun DrawScope.outlineStartPair() {
            // With an 8px strip on a 100px wide box, the border shows from x 8 to 100, starting
            // exactly where the fill ends. The clip also cuts the half of the stroke that falls
            // outside the bounds.
            val startEdge = width.toPx()
            val endEdge = this.size.width
            val yEdge = this.size.height
            clipRect(
                startEdge, 0f, endEdge, yEdge
            ) {
                drawPath(
                    path = border,
                    color = borderColor,
                    style = Stroke(width = borderWidth.toPx())
                )
            }
        }

        indicator()
        if (showBorder) {
            outlineStartPair()
        }
    }
}
