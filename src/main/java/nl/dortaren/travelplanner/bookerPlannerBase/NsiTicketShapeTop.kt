/*
 * Adapts NsiTicketPath.drawTop to Compose's Shape for the ticket's top piece, which is rounded on
 * top and notched at the bottom corners. Radii are taken as pixels, and layout direction is
 * ignored.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NsiTicketShapeTop(
    private val chipCornerRadius: Float,
    private val edgeCornerRadius: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(NsiTicketPath.drawTop(size, chipCornerRadius, edgeCornerRadius))
}
