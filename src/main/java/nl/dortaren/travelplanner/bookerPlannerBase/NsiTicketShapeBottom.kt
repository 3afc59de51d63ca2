/*
 * Adapts NsiTicketPath.drawBottom to Compose's Shape for the ticket's bottom piece, which has
 * notched top corners and rounded bottom corners.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NsiTicketShapeBottom(
    private val chipCornerRadius : Float,
    private val edgeCornerRadius : Float,
) : Shape {
     /**
      * Builds a fresh path on each call. The radii pass through as pixels, and density and
      * layoutDirection are ignored.
      */
     override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline =
        Outline.Generic(NsiTicketPath.drawBottom(size, chipCornerRadius, edgeCornerRadius))
}
