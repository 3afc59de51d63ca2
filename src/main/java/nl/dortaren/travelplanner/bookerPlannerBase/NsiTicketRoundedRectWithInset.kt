/*
 * Supplies a Compose shape whose outline is a rounded rectangle pulled in by inset on all four
 * sides, with one radius for every corner.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NsiTicketRoundedRectWithInset(
    private val inset: Float = 0F,
    private val cornerRadius: Float = 0F
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // With size 100x40, inset 2 and radius 6, the outline spans (2,2) to (98,38) with 6-pixel
        // corners. The layoutDirection and density arguments are not used.
        return Outline.Rounded(
            roundRect = RoundRect(
                left = 0f + inset,
                top = 0f + inset,
                right = size.width - inset,
                bottom = size.height - inset,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        )
    }
}
