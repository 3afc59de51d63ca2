/*
 * Lays out a bottom sheet body as a column: a drag handle, an optional header, a scrolling content
 * area and an optional footer whose place depends on `expanded`. While collapsed, the handle is
 * shown and the footer sits inside the scrolling column. While expanded, the handle hides, the
 * inner column takes the scroll box's full visible height, and the footer slides in pinned below
 * it. `DragHandle` draws the handle as a centered rounded line.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import nl.ns.nessie.components.sheet.NesBottomSheetDefaults
import nl.ns.nessie.theme.NesTheme

@Composable
fun NsiBottomSheet(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    state: ScrollState = rememberScrollState(),
    header: (@Composable (PaddingValues) -> Unit)? = null,
    footer: (@Composable (PaddingValues) -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The header, content and pinned footer share this padding; the footer copy inside the scroll
    // gets an empty `PaddingValues()` instead.
    val contentPadding = PaddingValues(
        horizontal = NesBottomSheetDefaults.defaultHorizontalPadding,
        vertical = NesBottomSheetDefaults.defaultVerticalPadding,
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AnimatedVisibility(
            visible = !expanded,
        ) {
            DragHandle()
        }
        header?.invoke(contentPadding)
        // `fill = false` lets the scroll area shrink to leave room for the header and pinned
        // footer without growing past its content; `BoxWithConstraints` supplies the `maxHeight`
        // used below.
        BoxWithConstraints(
            modifier = Modifier.weight(1f, fill = false),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state),
            ) {
                // When expanded, this column gets exactly the box's visible height, so the content
                // fills the space above the pinned footer.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (expanded) Modifier.height(this@BoxWithConstraints.maxHeight) else Modifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    content.invoke(contentPadding)
                    // While collapsed the footer scrolls along with the content
                    footer?.let {
                        AnimatedVisibility(
                            visible = !expanded,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            footer(PaddingValues())
                        }
                    }
                }
            }
        }
        // While expanded the footer is pinned below the scrolling content
        footer?.let {
            // With `ExitTransition.None`, the pinned footer vanishes at once on collapse while the
            // scrolling copy fades in; it enters by sliding up from an offset equal to its own
            // height.
            AnimatedVisibility(
                visible = expanded,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ),
                exit = ExitTransition.None,
            ) {
                footer(contentPadding)
            }
        }

    }
}

@Composable
fun DragHandle(
    handleWidth: Dp = NesBottomSheetDefaults.handleWidth,
    handleHeight: Dp = NesBottomSheetDefaults.handleHeight,
    handleColor: Color = NesTheme.colors.borderAlpha,
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(handleHeight)
    ) {
        // This centers the line horizontally; for example, a 400px width and a 32px handle give
        // startX 184, so the line runs from 184 to 216 at mid-height. The stroke width equals the
        // canvas height, and the round caps extend half that width past each end.
        val startX = (size.width - handleWidth.toPx()) / 2f
        drawLine(
            color = handleColor,
            start = Offset(startX, size.height / 2f),
            end = Offset(startX + handleWidth.toPx(), size.height / 2f),
            strokeWidth = handleHeight.toPx(),
            cap = StrokeCap.Round,
        )
    }
}
