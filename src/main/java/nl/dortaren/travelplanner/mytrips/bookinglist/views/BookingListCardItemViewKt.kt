/*
 * Draws one booking card for a trip list, stacking an optional date label, the departure and
 * destination names, a warning sticker for one action type, a primary button and a list of menu
 * actions. Every tap, whether on the button or on a menu row, reports its BookingListCardAction
 * through the single onActionPressed callback, so the caller decides what each action does. The
 * card keeps no state of its own and redraws fully from its parameters.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.list.NesListItem
import nl.dortaren.travelplanner.bookerPlannerBase.DateLabelObject
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDateLabel
import nl.dortaren.travelplanner.bookerPlannerBase.NsiFromToTextBased
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.components.NsiSticker
import nl.calvino.ui_framework.components.NsiStickerSize
import nl.calvino.ui_framework.components.NsiStickerType

@Composable
fun BookingListCardItemView(
    modifier: Modifier = Modifier,
    date: Date?,
    departureName: String,
    destinationName: String,
    primaryAction: BookingListCardAction,
    bookingMenuActions: List<BookingListCardAction> = emptyList(),
    onActionPressed: (BookingListCardAction) -> Unit = {},
) {
    // A zero corner radius gives the card square corners.
    val shape = RoundedCornerShape(0.dp)
    // Only the bottom edge gets spacing, which separates cards stacked in a list without adding
    // side margins.
    Card(
        modifier = modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = NsiTheme.dimens.spacing_4,
            ),
        shape = shape,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = NsiTheme.dimens.spacing_4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When date is null the label is skipped and the station names become the first row of
            // the card.
            date?.let {
                NsiDateLabel(modifier = Modifier.padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp),
                    dateData = DateLabelObject.DateLabelDate(date))
            }
            // The two padding calls add up, giving bottom spacing below the names plus horizontal
            // inset on both sides.
            NsiFromToTextBased(
                modifier = Modifier
                    .padding(bottom = NsiTheme.dimens.spacing_4)
                    .padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp),
                originStationName = departureName,
                destinationStationName = destinationName
            )
            // Only ADDITIONAL_INFO_REQUIRED adds an error sticker above the button; every other
            // action shows the button alone.
            when(primaryAction) {
                BookingListCardAction.ADDITIONAL_INFO_REQUIRED -> {
                    NsiSticker(
                        modifier = Modifier
                            .padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp)
                            .padding(bottom = NsiTheme.dimens.spacing_2),
                        text = stringResource(id = nl.calvino.components.R.string.mytrips_action_required),
                        type = NsiStickerType.Error,
                        size = NsiStickerSize.Compact,
                        typography = NsiTypography.textBoldBase,
                    )
                }
                else -> {
                    //no other special labels for now
                }
            }
            // The button label is the string resource held in primaryAction.text.
            NesButton(
                stringResource(primaryAction.text),
                type = NesButtonType.Brand,
                modifier = Modifier.padding(horizontal = NsiTheme.dimens.spacing_4, vertical = 0.dp)) {
                // The callback receives the same action that labels the button; with the default
                // empty callback the tap does nothing.
                onActionPressed(primaryAction)
            }

            // This column has no horizontal padding, so menu rows span the full card width, while
            // spacing_5 at the top keeps them apart from the button.
            Column(modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = NsiTheme.dimens.spacing_5,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row is drawn per action, in list order, with alert styling when
                // isDestructive is set. An empty list draws no rows, though the top spacing of the
                // column still applies.
                bookingMenuActions.forEach { action ->
                    NesListItem(
                        text = stringResource(action.text),
                        leftIcon = action.icon,
                        rightIcon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_chevron_right,
                        isAlert = action.isDestructive,
                        modifier = Modifier.clickable { onActionPressed(action) }
                    )
                }
            }
        }

    }

}

/**
 * The preview passes every enum value as a menu action, including the primary action itself, and
 * the trailing lambda ignores every tap.
 */
@Preview
@Composable
fun BookingListCardItemPreview() {
    PreviewContainer {
        BookingListCardItemView(
            date = Date(),
            departureName = "Amsterdam Weesperplein",
            destinationName = "Utrecht",
            primaryAction = BookingListCardAction.ADDITIONAL_INFO_REQUIRED,
            bookingMenuActions = BookingListCardAction.values().toList()
        )
        {
            // ignore an action
        }
    }
}
