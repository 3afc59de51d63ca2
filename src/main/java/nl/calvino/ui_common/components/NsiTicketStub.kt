/*
 * Draws a ticket as a vertical stack of clipped pieces: a top piece and any number of centre
 * pieces, each with a dashed separator along its bottom edge, and a bottom piece without one. A
 * dashed vertical divider is also provided for splitting content side by side. Each piece wraps
 * its content in a Box whose graphicsLayer clips to a shape from NsiTicketShapeTop,
 * NsiTicketShapeCenter or NsiTicketShapeBottom, then paints the background and, for top and
 * centre, the dash behind the padded content. Callers stack the pieces in a Column in the order
 * top, centre, bottom, as the previews do.
 */
package nl.calvino.ui_common.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.calvino.ui_framework.common.NsiTheme
import nl.dortaren.travelplanner.compose.dpToPx
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketShapeBottom
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketShapeCenter
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTicketShapeTop

/**
 * Intervals are in pixels: a 10px dash, then a 10px gap, repeating. All three dashed lines share
 * it; a 204px separator gets 11 dashes, the last one 4px long.
 */
val NsiTicketSeparationDashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))

/**
 * The opening piece of the ticket: its content sits top-start inside the padding, with a dashed
 * separator drawn under it.
 */
@Composable
fun NsiTicketTop(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    dashColor: Color = NesColor.gray100,
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    // The dash inset comes from NesLayout.spacing4 converted by dpToPx, not from the padding
    // argument, so a custom padding moves the content but leaves the dash ends where they are.
    val paddingPx = dpToPx(NesLayout.spacing4)

    // The remember block is keyed on the inset and the colour, so drawBehind gets the same lambda
    // across recompositions until one of them changes. With a width of 300px and an inset of 48px,
    // the line runs from (48, height) to (252, height), 204px long.
    val drawModifier = remember(paddingPx, dashColor) {
        // dashed separator along the bottom edge, inset horizontally by the padding
        val drawScopeAction: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit = {
            val x = paddingPx
            val target = Offset(x = size.width - paddingPx, y = size.height)
            val start = Offset(x = x, y = size.height)

            drawLine(
                color = dashColor,
                start = start,
                end = target,
                strokeWidth = 2.dp.toPx(),
                pathEffect = NsiTicketSeparationDashEffect
            )
        }
        // The block yields the DrawScope extension lambda itself, so it can be handed straight to
        // drawBehind.
        drawScopeAction
    }

    // Order matters. The layer clip comes before background and drawBehind so both are cut to the
    // ticket shape. Padding comes after them so the colour and the dash cover the padded area too.
    // The caller's modifier is applied inside the padding, before fillMaxWidth.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                // 10.dp and 6.dp are converted inside the layer block, which has density in scope,
                // so the shape sizes follow the screen density.
                shape = NsiTicketShapeTop(
                    10.dp.toPx(),
                    6.dp.toPx()
                )
                // Without clip = true the shape would not cut the content, and the background and
                // dash would fill the whole rectangle.
                clip = true
            }
            .background(backgroundColor)
            .drawBehind(drawModifier)
            .padding(padding)
            .then(modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content runs in BoxScope, so it can call align within the padded, full-width box.
        content()
    }
}

/**
 * The middle piece, which may be repeated any number of times; it has the same bottom separator as
 * the top piece but is clipped to NsiTicketShapeCenter.
 */
@Composable
fun NsiTicketCenter(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    dashColor: Color = NesColor.gray100,
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    // As in the top piece, this inset ignores the padding argument.
    val paddingPx = dpToPx(NesLayout.spacing4)

    val drawModifier = remember(paddingPx, dashColor) {
        // The separator is drawn as a 2dp stroke on the bottom edge between the two insets,
        // matching the top piece so that the joins look alike.
        val drawScopeAction: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit = {
            val x = paddingPx
            val target = Offset(x = size.width - paddingPx, y = size.height)
            val start = Offset(x = x, y = size.height)

            drawLine(
                color = dashColor,
                start = start,
                end = target,
                strokeWidth = 2.dp.toPx(),
                pathEffect = NsiTicketSeparationDashEffect
            )
        }
        drawScopeAction
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                // NsiTicketShapeCenter takes only one size, 10.dp, where the top and bottom shapes
                // take two.
                shape = NsiTicketShapeCenter(
                    10.dp.toPx()
                )
                clip = true
            }
            .background(backgroundColor)
            .drawBehind(drawModifier)
            .padding(padding)
            .then(modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * The closing piece has no dashColor parameter and draws no separator; its clip, background,
 * padding and modifier order match the other pieces.
 */
@Composable
fun NsiTicketBottom(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                shape = NsiTicketShapeBottom(
                    10.dp.toPx(),
                    6.dp.toPx()
                )
                clip = true
            }
            .background(backgroundColor)
            .padding(padding)
            .then(modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * A dashed vertical line for placing between items in a Row, as the previews do inside
 * NsiTicketBottom.
 */
@Composable
fun NsiTicketBottomVerticalDivider(
    modifier: Modifier = Modifier,
    dashColor: Color = NesColor.gray100,
    dashPadding: Dp = 0.dp
) {
    // dashPadding trims both ends of the line; at 0.dp the line spans the full height.
    val dashPaddingPx = dpToPx(dashPadding)
    // The draw lambda is rebuilt only when the trim or the colour changes.
    val drawModifier = remember(dashPaddingPx, dashColor) {
        // The line sits at the horizontal centre. On a canvas 100px tall with 10px of trim, it
        // runs from y 10 to y 90, 80px long. If the trim reaches half the height, the line has
        // zero length. The stroke is 1dp with round caps, so every dash gets rounded ends.
        val drawScopeAction: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit = {
            drawLine(
                color = dashColor,
                start = Offset(x = size.width / 2f, y = dashPaddingPx),
                end = Offset(x = size.width / 2f, y = size.height - dashPaddingPx),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = NsiTicketSeparationDashEffect
            )
        }
        drawScopeAction
    }

    // The Canvas has no size of its own: its height comes from fillMaxHeight and the caller's
    // modifier, and its width comes only from the caller's modifier or the incoming constraints.
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .then(modifier),
        onDraw = drawModifier
    )
}

/**
 * This preview stacks a top piece, two centre pieces and a bottom piece on a grey background to
 * show the dashed joins.
 */
@Preview(name = "Type One Top", backgroundColor = 0xFFe6e6e6)
@Composable
fun NsiTicketPreviewOne() {
    NsiTheme {
        Column(modifier = Modifier.padding(20.dp)) {
            NsiTicketTop(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Top")
            }
            NsiTicketCenter(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Center")
            }
            NsiTicketCenter(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Center")
            }
            NsiTicketBottom(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Top")
            }
        }
    }
}

/**
 * This preview splits the bottom piece into left and right parts with a 50dp divider.
 */
@Preview(name = "Type Two Top", backgroundColor = 0xFFe6e6e6)
@Composable
fun NsiTicketPreviewTwo() {
    NsiTheme {
        Column(modifier = Modifier.padding(20.dp)) {
            NsiTicketTop(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Top")
            }
            NsiTicketCenter(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Center")
            }
            NsiTicketCenter(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Center")
            }
            NsiTicketBottom(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Left")
                    NsiTicketBottomVerticalDivider(modifier = Modifier.height(50.dp))
                    Text(text = "Right")
                }
            }
        }
    }
}

/**
 * This preview places a top piece directly above a bottom piece, with no centre piece between
 * them.
 */
@Preview(name = "Type Two Top", backgroundColor = 0xFFe6e6e6)
@Composable
fun NsiTicketPreviewThree() {
    NsiTheme {
        Column(modifier = Modifier.padding(20.dp)) {
            NsiTicketTop(modifier = Modifier.fillMaxWidth()) {
                Text(text = "•  Top")
            }
            NsiTicketBottom(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Left")
                    NsiTicketBottomVerticalDivider(modifier = Modifier.height(50.dp))
                    Text(text = "Right")
                }
            }
        }
    }
}
