package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NsiTicketShapeCenter(
    private val chipCornerRadius: Float,
) : Shape {
    /**
     * A new Path is built on every call. The radius is in pixels.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(NsiTicketPath.drawCenter(size, chipCornerRadius))
}
