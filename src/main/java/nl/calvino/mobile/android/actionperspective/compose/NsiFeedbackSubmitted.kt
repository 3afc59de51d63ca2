/*
 * Draws a fixed two-line message with no parameters or state: a bold title in the theme's success
 * text color sits above a plain body, both read from string resources and stacked start-aligned in
 * a full-width column.
 */
package nl.calvino.mobile.android.actionperspective.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Lets the IDE render the message inside PreviewContainer without running the app.
 */
@Preview
@Composable
fun FeedbackSuccessPreview() = PreviewContainer {
    NsiFeedbackSubmitted()
}

@Composable
fun NsiFeedbackSubmitted() {
    // Only horizontal padding is applied here, so any vertical spacing around the message comes
    // from the caller's layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = NesTheme.dimens.spacing_6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NesText(
            text = stringResource(id = R.string.feedback_confirmation_title),
            color = NesTheme.colors.textSuccess,
            style = NsiTypography.textBoldSm,
        )
        // No color is passed, so the body uses NesText's default color.
        NesText(
            text = stringResource(id = R.string.feedback_confirmation_body),
            style = NsiTypography.textSm,
        )
    }
}
