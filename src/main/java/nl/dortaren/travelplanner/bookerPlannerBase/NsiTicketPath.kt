/*
 * Builds the three outline pieces of a ticket as Compose paths, each drawn clockwise from the left
 * edge within the piece's own size. Every call makes a new path from the given size and radii, and
 * nothing is shared between calls. A top, center and bottom piece of equal width, stacked edge to
 * edge, have notches that meet at each join to form a semicircular cut-out of radius
 * chipCornerRadius on both sides.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

// Ticket outlines: outer corners are rounded with edgeCornerRadius, and the joins between
// parts are cut inwards with quarter circles of chipCornerRadius centred on the corners.
object NsiTicketPath {
    fun drawTop(size: Size, chipCornerRadius: Float, edgeCornerRadius: Float): Path = Path().apply {
        reset()
        // arcTo takes a bounding box, so a corner of radius r needs a square of side 2r.
        val cornerRadius = 2f * edgeCornerRadius
        // Angles follow Compose's y-down convention, where 0 points right and 90 points down. On
        // the empty path this arc starts the figure at (0, edgeCornerRadius) and ends it at
        // (edgeCornerRadius, 0).
        arcTo(rect = Rect(0f, 0f, cornerRadius, cornerRadius), startAngleDegrees = 180.0f, sweepAngleDegrees = 90.0f, forceMoveTo = false)
        lineTo(x = size.width - edgeCornerRadius, y = 0f)
        arcTo(rect = Rect(size.width - cornerRadius, 0f, size.width, cornerRadius), startAngleDegrees = -90.0f, sweepAngleDegrees = 90.0f, forceMoveTo = false)
        lineTo(size.width, size.height - chipCornerRadius)
        // This arc is centred on the bottom-right corner. The negative sweep turns
        // counter-clockwise from (w, h - c) to (w - c, h), so the quarter circle inside the piece
        // is cut away instead of rounded.
        arcTo(
            rect = Rect(size.width - chipCornerRadius, size.height - chipCornerRadius, size.width + chipCornerRadius, size.height + chipCornerRadius),
            startAngleDegrees = 270.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        lineTo(chipCornerRadius, size.height)
        arcTo(
            rect = Rect(-chipCornerRadius, size.height - chipCornerRadius, chipCornerRadius, size.height + chipCornerRadius),
            startAngleDegrees = 0.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        // Take a size of 200x100, chip 10 and edge 8. The outline runs through (0,8), (8,0),
        // (192,0), (200,8), (200,90), (190,100), (10,100), (0,90) and (0,10), and close() returns
        // it to (0,8).
        lineTo(0f, chipCornerRadius)
        close()
    }

    fun drawCenter(size: Size, chipCornerRadius: Float): Path = Path().apply {
        reset()
        // Starts the figure at (0, c) and cuts the top-left notch to (c, 0). The centre piece
        // repeats this cut at all four corners.
        arcTo(rect = Rect(-chipCornerRadius, -chipCornerRadius, chipCornerRadius, chipCornerRadius), startAngleDegrees = 90.0f, sweepAngleDegrees = -90.0f, forceMoveTo = false)
        lineTo(size.width - chipCornerRadius, 0f)
        arcTo(
            rect = Rect(size.width - chipCornerRadius, -chipCornerRadius, size.width + chipCornerRadius, chipCornerRadius),
            startAngleDegrees = 180.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        lineTo(size.width, size.height - chipCornerRadius)
        arcTo(
            rect = Rect(size.width - chipCornerRadius, size.height - chipCornerRadius, size.width + chipCornerRadius, size.height + chipCornerRadius),
            startAngleDegrees = 270.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        lineTo(chipCornerRadius, size.height)
        arcTo(
            rect = Rect(-chipCornerRadius, size.height - chipCornerRadius, chipCornerRadius, size.height + chipCornerRadius),
            startAngleDegrees = 0.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        lineTo(0f, chipCornerRadius)
        close()
    }

    fun drawBottom(size: Size, chipCornerRadius: Float, edgeCornerRadius: Float): Path = Path().apply {
        reset()
        val radiusY = 2f * edgeCornerRadius
        arcTo(rect = Rect(-chipCornerRadius, -chipCornerRadius, chipCornerRadius, chipCornerRadius), startAngleDegrees = 90.0f, sweepAngleDegrees = -90.0f, forceMoveTo = false)
        lineTo(size.width - chipCornerRadius, 0f)
        arcTo(
            rect = Rect(size.width - chipCornerRadius, -chipCornerRadius, size.width + chipCornerRadius, chipCornerRadius),
            startAngleDegrees = 180.0f,
            sweepAngleDegrees = -90.0f,
            forceMoveTo = false
        )
        // Radii are not clamped. If the two radii together exceed the height, or either one
        // doubled exceeds the width, the lines run backwards and the outline crosses itself.
        lineTo(size.width, size.height - edgeCornerRadius)
        arcTo(
            rect = Rect(size.width - radiusY, size.height - radiusY, size.width, size.height),
            startAngleDegrees = 0.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )
        lineTo(edgeCornerRadius, size.height)
        arcTo(
            rect = Rect(0f, size.height - radiusY, radiusY, size.height),
            startAngleDegrees = 90.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )
        lineTo(0f, chipCornerRadius)
        close()
    }

}
