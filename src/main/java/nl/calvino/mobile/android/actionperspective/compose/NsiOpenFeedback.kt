/*
 * Renders a feedback prompt banner on the brand primary background, with an inset title and body,
 * a full-width divider and a tappable action row. Tapping that row is the only interaction, and it
 * calls the caller's onClick, which does nothing by default.
 */
package nl.calvino.mobile.android.actionperspective.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiFeedbackRequest(onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier.background(color = NesTheme.colors.bgBrandPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontal spacing_6 padding goes only on this column and the row, so the divider can
        // span the outer column's full width.
        Column(
            modifier = Modifier.padding(horizontal = NesTheme.dimens.spacing_6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NesText(
                text = stringResource(id = R.string.feedback_request_title),
                color = NesTheme.colors.textCtaLight,
                style = NsiTypography.textBoldSm,
            )
            NesText(
                text = stringResource(id = R.string.feedback_request_body),
                color = NesTheme.colors.textCtaLight,
                style = NsiTypography.textSm,
            )
        }
        // The divider uses the text colour so it shows on the brand background, and spacing_3
        // separates the message from the action.
        Divider(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = NesTheme.dimens.spacing_3),
            color = NesTheme.colors.textCtaLight,
        )

        // Padding comes before clickable, so the padded margins sit outside the touch and ripple
        // area.
        Row(
            modifier = Modifier
                .padding(horizontal = NesTheme.dimens.spacing_6)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NesText(
                text = stringResource(id = R.string.feedback_request_action),
                modifier = Modifier.weight(weight = 1.0F),
                color = NesTheme.colors.textCtaLight,
                style = NsiTypography.textSm,
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_chevron_right),
                tint = NesTheme.colors.textCtaLight,
                contentDescription = null,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NewNamePreview() {
    PreviewContainer {
        // The preview uses the default no-op onClick, so tapping it does nothing.
        NsiFeedbackRequest()
    }
}
