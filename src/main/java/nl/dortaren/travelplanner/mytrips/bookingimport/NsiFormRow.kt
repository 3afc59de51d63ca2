/*
 * Lays out one form field as a vertical stack: a label row, optional help text, the caller's input
 * content, and an optional error message. The caller owns the visibility toggle state. This
 * composable only draws the matching icon and text for that state and reports clicks through the
 * callback, so the caller must update `visibilityToggleState` itself or the toggle never changes.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.NesTestTag
import nl.ns.nessie.components.R
import nl.ns.nessie.components.form.NesError
import nl.ns.nessie.components.form.NesLabel
import nl.ns.nessie.nesTestTag
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The test tag on the column, the label and the toggle are all derived from the same `testTag`,
 * each with a different `NesTestTag.Type`.
 */
@Composable
fun NsiFormRow(
    label: String,
    modifier: Modifier = Modifier,
    helpText: String? = null,
    optional: Boolean = false,
    testTag: String? = null,
    errorMessage: String? = null,
    showVisibilityToggle: Boolean = false,
    visibilityToggleState: VisibilityToggle = VisibilityToggle.Visible,
    onVisibilityToggleClicked: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // `focusable()` makes the whole row one focus target, in addition to anything focusable inside
    // `content`.
    Column(
        modifier = modifier
            .nesTestTag(NesTestTag.create(testTag, NesTestTag.Type.FORM_ROW))
            .focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A weight of 1f gives the label all width not taken by the toggle, which pushes the
            // toggle to the row's end edge.
            NesLabel(
                label = label,
                modifier = Modifier
                    .defaultMinSize(
                        minHeight = NesTheme.dimens.spacing_8
                    )
                    .weight(weight = 1f),
                testTag = NesTestTag.create(testTag, NesTestTag.Type.FORM_ROW_LABEL),
                optional = optional
            )
            // When `showVisibilityToggle` is false, the toggle state and callback are ignored.
            if (showVisibilityToggle) {
                val eyeIcon: Painter
                val textStringResource: String
                // The icon and text offer the opposite action to the current state: `Visible`
                // shows the crossed eye with the "hide" text. Both vals must be assigned in every
                // branch, so each new state needs its own branch here.
                when (visibilityToggleState) {
                    VisibilityToggle.Visible -> {
                        eyeIcon = painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_32x32_eye_crossed)
                        textStringResource =
                            stringResource(id = R.string.nes_hide_password)
                    }
                    VisibilityToggle.Hidden -> {
                        eyeIcon = painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_32x32_eye)
                        textStringResource =
                            stringResource(id = R.string.nes_show_password)
                    }
                }
                // The click target is the whole icon-plus-text row, and it is at least spacing_8
                // tall.
                Row(
                    modifier = Modifier
                        .nesTestTag(
                            tag = NesTestTag.create(
                                testTag =
                                    testTag,
                                type = NesTestTag.Type.FORM_ROW_VISIBILITY_TOGGLE
                            )
                        )
                        .clickable(
                            onClick = { onVisibilityToggleClicked() }
                        )
                        .defaultMinSize(
                            minHeight = NesTheme.dimens.spacing_8,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description is null because the text next to the icon already states the
                    // action.
                    Icon(
                        painter = eyeIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(NesTheme.dimens.spacing_8)
                            .padding(end = NesTheme.dimens.spacing_1),
                        tint = NesTheme.colors.textCtaDefault,
                    )
                    NesText(
                        text = textStringResource,
                        textStyle = NesTypography.textSm,
                        color = NesTheme.colors.textCtaDefault,
                    )
                }
            }
        }
        // Only null skips the help text. An empty string still takes up at least spacing_6 of
        // height.
        helpText?.let {
            NesText(
                modifier = Modifier
                    .padding(end = NesTheme.dimens.spacing_1)
                    .defaultMinSize(minWidth = 0.dp, minHeight = NesTheme.dimens.spacing_6),
                text = it,
                textStyle = NesTypography.textBase,
                color = NesTheme.colors.formHelptext
            )
            // This gap before the content appears only when there is help text.
            Spacer(modifier = Modifier.height(NesTheme.dimens.spacing_1))
        }
        // `content` runs in the column's `ColumnScope`, so callers can use column modifiers such
        // as alignment or weight.
        content()
        errorMessage?.let {
            // A null or empty message both render nothing, so passing "" clears the error without
            // shifting the layout.
            if (it.isNotEmpty()) {
                Spacer(modifier = Modifier.height(NesTheme.dimens.spacing_2))
                Row(
                    modifier = Modifier
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    NesError(it)
                }
            }
        }
    }
}

/**
 * Preview with help text and no toggle or error, showing the label, help and content stack.
 */
@Preview
@Composable
private fun NsiFormRowPreview() {
    PreviewContainer {
        NsiFormRow(
            label = "Label",
            helpText = "Help text",
        ) {
            NesText(text = "Content")
        }
    }
}
