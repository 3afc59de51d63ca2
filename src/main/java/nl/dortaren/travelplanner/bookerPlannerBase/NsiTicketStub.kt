/*
 * Builds the pieces of a ticket-style card in Compose. The top, center and bottom pieces are each
 * a Box clipped to a shape from NsiTicketShapeTop, NsiTicketShapeCenter or NsiTicketShapeBottom
 * and filled with a background colour. The top and center pieces also draw a dashed line along
 * their bottom edge, inset by spacing4 on each side, using the shared dash effect.
 * NsiTicketBottomVerticalDivider draws a vertical dashed line with the same effect for splitting a
 * row into columns. The previews fill these pieces with sample rows and columns.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import nl.dortaren.travelplanner.compose.dpToPx
import nl.calvino.ui_framework.common.NsiTheme

/**
 * Dashes and gaps are 10 each with phase 0, in pixels rather than dp, so the dash rhythm does not
 * scale with screen density. Every dashed line in this file shares this one effect.
 */
val NsiTicketSeparationDashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

@Composable
fun NsiTicketTop(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    dashColor: Color = NesColor.gray100,
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    // Used as a pixel inset at both ends of the dashed line, which runs from dashPadding to
    // size.width − dashPadding; with a 1000px wide box and a 48px inset, the line spans 904px.
    val dashPadding = dpToPx(NesLayout.spacing4)
    // Modifier order matters here: clip, background and the dashed line come before padding, so
    // they cover the padded area. The caller's modifier comes after padding, so a width(343.dp)
    // sets the inner width and the card grows by the padding on both sides. A fixed caller width
    // makes the constraints exact, so the trailing fillMaxWidth only takes effect when the caller
    // sets no width.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                // The layer scope is a Density, so both shape sizes are passed already converted
                // to pixels.
                shape = NsiTicketShapeTop(10.dp.toPx(), 6.dp.toPx())
                // Without clip the layer shape would not cut the content, and the background would
                // stay a plain rectangle.
                clip = true
            }
            .background(backgroundColor)
            .drawBehind {
                // drawBehind measures size at its place in the chain, including the padding, so y
                // = size.height is the outer bottom edge. The 2dp stroke is centred on that edge,
                // so only 1dp of it lies inside the box's bounds.
                drawLine(
                    color = dashColor,
                    start = Offset(dashPadding, size.height),
                    end = Offset(size.width - dashPadding, size.height),
                    strokeWidth = 2.dp.toPx(),
                    pathEffect = NsiTicketSeparationDashEffect
                )
            }
            .padding(padding)
            .then(modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The content runs in BoxScope and is placed top-start inside the padding.
        content()
    }
}

@Composable
fun NsiTicketCenter(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    dashColor: Color = NesColor.gray100,
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    // Same pixel inset for the dashed line as in the top piece.
    val dashPadding = dpToPx(NesLayout.spacing4)
    // Same modifier chain and ordering as the top piece; only the clip shape differs.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                // Unlike the top and bottom shapes, this shape is built from a single size.
                shape = NsiTicketShapeCenter(10.dp.toPx())
                clip = true
            }
            .background(backgroundColor)
            .drawBehind {
                drawLine(
                    color = dashColor,
                    start = Offset(dashPadding, size.height),
                    end = Offset(size.width - dashPadding, size.height),
                    strokeWidth = 2.dp.toPx(),
                    pathEffect = NsiTicketSeparationDashEffect
                )
            }
            .padding(padding)
            .then(modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun NsiTicketBottom(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(NesLayout.spacing4),
    backgroundColor: Color = Color.White,
    content: @Composable BoxScope.() -> Unit
) {
    // Same chain as the other pieces but with no drawBehind, so the bottom piece draws no dashed
    // edge and takes no dashColor.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer {
                shape = NsiTicketShapeBottom(10.dp.toPx(), 6.dp.toPx())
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

@Composable
fun NsiTicketBottomVerticalDivider(
    modifier: Modifier = Modifier,
    dashColor: Color = NesColor.gray100,
    dashPadding: Dp = 0.dp
) {
    // Converted once so it can be applied to the line ends in pixels; the default of 0 makes the
    // line span the full height.
    val dashPaddingPx = dpToPx(dashPadding)
    // fillMaxHeight comes before the caller's modifier, so height is taken from the parent while
    // width must come from the caller, as the previews do with width(1.dp).
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .then(modifier)
    ) {
        // x = size.width / 2 centres the line in its slot; in a 1dp-wide slot it sits at 0.5dp.
        // Round caps extend each dash by half the 1dp stroke at both ends, so dashes look slightly
        // longer than the gaps.
        drawLine(
            color = dashColor,
            start = Offset(size.width / 2f, dashPaddingPx),
            end = Offset(size.width / 2f, size.height - dashPaddingPx),
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Round,
            pathEffect = NsiTicketSeparationDashEffect
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun NsiTicketPreviewOne() {
    // Every preview is wrapped in NsiTheme.
    NsiTheme {
        // Two label rows on a 343dp-wide top piece.
        NsiTicketTop(
            modifier = Modifier.width(343.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)) {
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                    // The weighted Spacer takes all leftover row width, pushing the second Text to
                    // the row's far end.
                    Spacer(modifier = Modifier
                        .weight(1f)
                        .wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)) {
                    Text(modifier = Modifier.wrapContentSize(), text = "1")
                    Spacer(modifier = Modifier
                        .weight(1f)
                        .wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "1b")
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun NsiTicketPreviewTwo() {
    NsiTheme {
        // A taller top piece with seven rows.
        NsiTicketTop(
            modifier = Modifier.width(343.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "1")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "1b")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "2")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "2b")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "2c")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "3")
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing4, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "3b")
                    Spacer(modifier = Modifier.weight(1f).wrapContentSize())
                    Text(modifier = Modifier.wrapContentSize(), text = "3c")
                }
                // The last row holds one Text and uses spacing3 rather than spacing4 horizontal
                // padding, unlike the rows above it.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing3, vertical = NesLayout.spacing1)
                ) {
                    Text(modifier = Modifier.wrapContentSize(), text = "Sittard")
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun NsiTicketPreviewThree() {
    NsiTheme {
        // A top piece followed by a bottom piece, showing the dashed edge above a divided bottom
        // row.
        NsiTicketTop(
            modifier = Modifier.width(343.dp)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = NesLayout.spacing3, vertical = NesLayout.spacing1),
                text = "Sittard"
            )
        }
        // These modifiers follow the built-in spacing4 padding, so width(343.dp) includes this
        // extra spacing3 padding. That leaves 343dp − 2 × spacing3 of content width, and the 49dp
        // is the content height after that padding.
        NsiTicketBottom(modifier = Modifier
            .width(343.dp)
            .padding(horizontal = NesLayout.spacing3, vertical = NesLayout.spacing1)
            .height(49.dp)
        ) {
            Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The horizontal padding sits outside the 1dp width, so each divider takes 1dp
                    // plus 2 × spacing2 of row width, and its dashed line is drawn within the 1dp.
                    NsiTicketBottomVerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = NesLayout.spacing2)
                            .width(1.dp)
                    )
                    // Both columns have weight 1f, so they split the row width left after the
                    // dividers equally.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "3B")
                        Text(text = "Perron")
                    }
                    NsiTicketBottomVerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = NesLayout.spacing2)
                            .width(1.dp)
                    )
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "3B")
                        Text(text = "Perron")
                    }
                }
            }
        }
    }
}
