/*
 * Wraps Material's modal bottom sheet in the theme's colours and a top-rounded shape, and supplies
 * the pieces that go inside it: a column with a drag handle, and a header row with a title and
 * close button. NesModalBottomSheetLayout owns the overlay and follows sheetState; NesBottomSheet
 * and NesBottomSheetHeader are plain layouts a caller passes in as sheetContent. Several
 * parameters feed the same slot, and the first non-null one is used.
 */
package nl.ns.nessie.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

object NesBottomSheetDefaults {
    val defaultHorizontalPadding = 16.dp
    val defaultVerticalPadding = 8.dp
    val handleWidth = 32.dp
    val handleHeight = 4.dp
}

/** A modal bottom sheet over [content], shown and hidden through [sheetState]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NesModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    content: @Composable () -> Unit = {},
) {
    // Only the top corners are rounded, by 16dp; the scrim colour dims the content behind while
    // the sheet is shown.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = NesTheme.colors.bgDefault,
        scrimColor = NesTheme.colors.bgAlphaScrim,
        content = content,
    )
}

/**
 * The inside of a bottom sheet: a drag handle, a header and a body, each centred when narrower than
 * the sheet. Callers give the header as `sheetHeader` or `title`, the body as `sheetBody` or `content`.
 */
@Composable
fun NesBottomSheet(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    sheetHeader: (@Composable () -> Unit)? = null,
    sheetBody: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The drag handle: padding precedes size, so 8dp above and below are added around the
        // 4dp-high bar; RoundedCornerShape(50) means 50 percent, which makes both ends fully
        // round.
        Box(
            Modifier
                .padding(vertical = NesBottomSheetDefaults.defaultVerticalPadding)
                .size(NesBottomSheetDefaults.handleWidth, NesBottomSheetDefaults.handleHeight)
                .background(NesTheme.colors.borderDefault, RoundedCornerShape(50)),
        )
        (sheetHeader ?: title)?.invoke()
        (sheetBody ?: content)?.invoke()
    }
}

/**
 * A sheet's header row: its title and a close button. Callers name the title `text` or `title`
 * and the close callback `onClose`, `onCloseClick`, `onCloseIconClick` or `onCancelClick`.
 */
@Composable
fun NesBottomSheetHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    title: String? = null,
    onClose: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onCloseIconClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the title fill the space left by the button, pushing the button to the
        // row's end; with neither text nor title given, it shows an empty string.
        NesText(
            text = text ?: title ?: "",
            modifier = Modifier.weight(1f),
            style = NesTypography.headingBoldLg,
            color = NesTheme.colors.textHeading,
        )
        // The first non-null of the four callbacks runs; if all are null, the button is still
        // shown and a tap does nothing.
        IconButton(onClick = { (onClose ?: onCloseClick ?: onCloseIconClick ?: onCancelClick)?.invoke() }) {
            // The description is Android's framework cancel string, so screen readers announce it
            // in the device's language.
            Icon(
                painter = painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_32x32_close),
                contentDescription = stringResource(android.R.string.cancel),
                tint = NesTheme.colors.textDefault,
            )
        }
    }
}
