/*
 * Renders a dismissible home-screen card that invites the user to import a ticket: a bold title,
 * two message lines each led by a green checkmark, a primary button, and a close icon at the top
 * right. The card keeps no state of its own. A button click is passed to onImportTicket and a
 * close-icon click to onCancel, so the caller decides what each does and whether the card stays on
 * screen. NesTextCheckIcon is a private row helper used for both message lines, and the preview
 * shows the card inside PreviewContainer with callbacks that do nothing.
 */
package nl.calvino.mobile.android.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.image.NesIcon
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.theme.nesShapes
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.bookerPlannerBase.indicator
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun HomeScreenImportTicketMessage(
    modifier: Modifier = Modifier,
    onImportTicket: () -> Unit,
    onCancel: () -> Unit,
) {
    // The caller's modifier comes first, so anything it sets applies outside the spacing4 padding.
    // The indicator is given the same medium shape as the Surface, so its outline follows the
    // card's rounded corners.
    Surface(
        modifier = modifier
            .padding(NesTheme.dimens.spacing4)
            .wrapContentHeight()
            .indicator(
        shape = nesShapes.medium,
        width = NesTheme.dimens.spacing1,
        color = NesTheme.colors.borderInfo,
        border = true,
        borderColor = NesTheme.colors.messageInlineBorder,
        ),
        color = NesTheme.colors.bgDefault,
        shape = nesShapes.medium
    ) {
        Row(
            modifier = Modifier
                .padding(NesTheme.dimens.spacing3),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column all the width the close icon leaves free, so long
            // translated text wraps instead of pushing the icon out of the card.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = NesTheme.dimens.spacing3, vertical = NesTheme.dimens.spacing1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NesText(
                    text = stringResource(R.string.home_import_ticket_title),
                    color = NesTheme.colors.textDefault,
                    style = NesTypography.textBoldBase
                )
                // This padding reaches only the text, not the checkmark, because the helper passes
                // its modifier to NesText alone.
                NesTextCheckIcon(
                    text = stringResource(R.string.home_import_ticket_message_line_1),
                    modifier = Modifier.padding(NesTheme.dimens.spacing1)
                )

                NesTextCheckIcon(
                    text = stringResource(R.string.home_import_ticket_message_line_2),
                    modifier = Modifier.padding(NesTheme.dimens.spacing1)
                )

                // The button's colours come from NsiTheme, while its label sets its own colour
                // from NesTheme instead of relying on contentColor.
                Button(
                    modifier = Modifier
                        .padding(top = NesTheme.dimens.spacing3),
                    onClick = onImportTicket,
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = NsiTheme.colors.buttonPrimaryBg,
                        contentColor = NsiTheme.colors.onPrimary,
                    )
                ) {
                    NesText(
                        text = stringResource(R.string.home_import_ticket_cta),
                        color = NesTheme.colors.buttonPrimaryOnPrimary
                    )
                }
            }

            // Clip is applied before clickable, so the press feedback stays inside the rounded
            // medium shape. The spacing8 size then sets both the icon's size and the area that
            // responds to a tap.
            NesIcon(
                modifier = Modifier
                    .clip(nesShapes.medium)
                    .clickable(onClick = onCancel)
                    .size(NesTheme.dimens.spacing8),
                imageRes = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_close,
                tint = NesTheme.colors.textSubtle,
            )
        }
    }
}

/**
 * Puts a checkmark before a line of small text. The modifier argument styles only the text, so
 * callers can't pad or place the whole row through it.
 */
@Composable
private fun NesTextCheckIcon(text: String, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon's height is fixed at spacing4, and the row centres it vertically against
        // the text.
        NesIcon(
            modifier = Modifier
                .height(NesTheme.dimens.spacing4),
            imageRes = R.drawable.ic_checkmark_3,
            tint = NesTheme.colors.textSuccess,
        )
        NesText(
            text = text,
            modifier = modifier,
            style = NesTypography.textSm
        )
    }
}

/**
 * Uses empty callbacks, so tapping the button or close icon in the preview has no effect.
 */
@Preview
@Composable
fun HomeScreenImportTicketMessagePreview() {
    PreviewContainer {
        HomeScreenImportTicketMessage(
            onImportTicket = { },
            onCancel = { },
        )
    }
}
