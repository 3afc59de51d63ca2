/*
 * Renders the header of a booking card as a Compose column: an optional country flag, the title, a
 * row with an optional subtitle and sticker, and then at most one action control.
 * BookingCardHeader takes a BookingCardData and hands its display fields to the private
 * BookingCardHeaderBookingInfo. It then maps cardButtonAction to one of three control styles, and
 * each style reports clicks back through onButtonClick with that same action. The preview
 * functions send fixed sample data through the same path and cover the passport info button and
 * the generic secondary button.
 */
package nl.calvino.bookinglist.ui.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.image.NesIcon
import nl.ns.nessie.typography.NesText
import nl.calvino.bookinglist.ui.other.ActionPerspectiveEntryPoint
import nl.calvino.ui_common.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_common.components.NsiInfoButton
import nl.calvino.ui_common.components.NsiInfoButtonType
import nl.calvino.ui_common.components.NsiSticker

/**
 * The booking info section is always drawn, but nothing is drawn for the action when
 * cardButtonAction is null. onActionPerspectiveEntryShown defaults to a no-op and is only used in
 * the ACTION_PERSPECTIVE branch.
 */
@Composable
fun BookingCardHeader(
    modifier: Modifier = Modifier,
    bookingCardData: BookingCardData,
    onButtonClick: (BookingCardAction) -> Unit,
    onActionPerspectiveEntryShown: () -> Unit = {},
) {
    // The same theme spacing sets both the bottom padding and the gap between the booking info and
    // the action control.
    Column(
        modifier = modifier.padding(bottom = NsiTheme.dimens.spacing_3),
        verticalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing_3),
        horizontalAlignment = Alignment.Start
    ) {
        BookingCardHeaderBookingInfo(
            title = bookingCardData.title,
            subtitle = bookingCardData.subtitle,
            sticker = bookingCardData.cardStickerData,
            countryUi = bookingCardData.countryUi
        )
        bookingCardData.cardButtonAction?.let { action ->
            when (action) {
                // The current and legacy advance passenger information actions both render the
                // same critical info button with the passport icon. Because the click passes back
                // whichever action was set, the caller can still tell the two apart.
                BookingCardAction.ADVANCE_PASSENGER_INFORMATION_REQUIRED,
                BookingCardAction.ADVANCE_PASSENGER_INFORMATION_REQUIRED_LEGACY -> {
                    NsiInfoButton(
                        text = stringResource(R.string.mytrips_action_required_advance_passenger_info),
                        infoButtonType = NsiInfoButtonType.critical,
                        buttonIconResId = R.drawable.icon_passport,
                        onClick = { onButtonClick(action) }
                    )
                }
                BookingCardAction.ACTION_PERSPECTIVE -> {
                    // isActionRequired comes from hasActionPerspectiveAdvice on the card data, not
                    // from the action value. This entry point is the only control that also
                    // receives the shown callback.
                    ActionPerspectiveEntryPoint(
                        isActionRequired = bookingCardData.hasActionPerspectiveAdvice,
                        onEntryShown = onActionPerspectiveEntryShown,
                        onClick = { onButtonClick(action) },
                    )
                }
                else -> {
                    // Every other action gets a secondary button. Its label is the action's title
                    // string resource, and isDestructive() on the action decides the destructive
                    // styling.
                    NesButton(
                        text = stringResource(action.title),
                        nesButtonType = NesButtonType.secondary,
                        isDestructive = action.isDestructive(),
                        onClick = { onButtonClick(action) })
                }
            }
        }
    }
}

/**
 * Lays the info out in a fixed order: flag, title, then subtitle and sticker side by side. A null
 * countryUi, subtitle or sticker leaves that element out, while the title is always drawn.
 */
@Composable
private fun BookingCardHeaderBookingInfo(
    title: String,
    subtitle: String?,
    sticker: BookingCardStickerData?,
    countryUi: CountryUi?
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(NsiTheme.dimens.spacing_3)
    ) {
        countryUi?.let {
            // Modifiers apply in order: the circular border is drawn first, 1dp of padding is
            // added inside it, and the flag is then clipped to a circle within that padding.
            // Color.Unspecified as tint keeps the flag's own colours.
            NesIcon(
                modifier = Modifier
                    .border(width = 1.dp, color = NsiTheme.colors.borderDefault, shape = CircleShape)
                    .padding(1.dp)
                    .clip(CircleShape),
                resourceId = countryUi.flagResource,
                contentDescription = stringResource(countryUi.countryNameResource),
                tint = Color.Unspecified,
            )
        }
        NesText(
            text = title,
            typography = NsiTypography.headingBold3xl,
        )
        // SpaceBetween pushes the subtitle to the start and the sticker to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            subtitle?.let {
                NesText(
                    text = subtitle,
                    typography = NsiTypography.textSm,
                )
            }
            sticker?.let {
                // The string is resolved here, outside the semantics lambda, because
                // stringResource can only be called from composable code. The lambda then sets it
                // as the sticker's state description without merging descendants.
                val description = stringResource(it.stateDescription)
                NsiSticker(
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        stateDescription = description
                    },
                    stickerData = it.toNsiStickerData())
            }
        }
    }
}

@Preview
@Composable
fun BookingCardHeaderPreview() {
    PreviewContainer {
        // Uses LOAD_THE_OV_CHIPKAART, so the else branch draws a secondary button.
        // hasActionPerspectiveAdvice has no visible effect here, since only the ACTION_PERSPECTIVE
        // branch reads it.
        BookingCardHeader(
            bookingCardData = BookingCardData(
                title = "1",
                subtitle = "Test",
                dnr = "ABC123",
                cardStickerData = BookingCardStickerData.Advice(1),
                cardButtonAction = BookingCardAction.LOAD_THE_OV_CHIPKAART,
                hasActionPerspectiveAdvice = true,
                countryUi = CountryUi(
                    flagResource = R.drawable.ic_flag_nl,
                    countryNameResource = R.string.country_name_nl,
                ),
            ),
            onButtonClick = {}
        )
    }
}

@Preview
@Composable
fun BookingCardHeaderAdvancePassengerInfoPreview() {
    PreviewContainer {
        // Shows the critical info button with the passport icon, together with a different flag.
        BookingCardHeader(
            bookingCardData = BookingCardData(
                title = "1",
                subtitle = "Test",
                dnr = "ABC123",
                cardStickerData = BookingCardStickerData.Advice(1),
                cardButtonAction = BookingCardAction.ADVANCE_PASSENGER_INFORMATION_REQUIRED,
                countryUi = CountryUi(
                    flagResource = R.drawable.ic_flag_cz,
                    countryNameResource = R.string.country_name_cz,
                ),
            ),
            onButtonClick = {}
        )
    }
}

@Preview
@Composable
fun BookingCardHeaderOtherActionPreview() {
    PreviewContainer {
        // Shows the generic secondary button for ADD_CREDIT_CARD, with the same sticker and flag
        // layout as the first preview.
        BookingCardHeader(
            bookingCardData = BookingCardData(
                title = "1",
                subtitle = "Test",
                dnr = "ABC123",
                cardStickerData = BookingCardStickerData.Advice(1),
                cardButtonAction = BookingCardAction.ADD_CREDIT_CARD,
                countryUi = CountryUi(
                    flagResource = R.drawable.ic_flag_nl,
                    countryNameResource = R.string.country_name_nl,
                ),
            ),
            onButtonClick = {}
        )
    }
}
