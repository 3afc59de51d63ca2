/*
 * Draws a two-option radio group for choosing whether a baby traveler gets its own seat. It holds
 * no state of its own: the caller passes the current selection, gets the tapped option through the
 * callback, and must recompose with the new value for the radio marks to move. The second function
 * shows both states side by side.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.components.button.NesRadioButton
import nl.calvino.components.R

@Composable
fun NsiTravelerItemBabyOptionalSeatSelect(
    selection: NsiTravelerItemBabyOptionalSeatSelectionType,
    onModifyBabyOptionalSeat: (NsiTravelerItemBabyOptionalSeatSelectionType) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each button compares the selection against one enum value, so for either of the two
        // values exactly one button is marked.
        NesRadioButton(
            text = stringResource(id = R.string.traveler_baby_with_seat),
            selected = selection == NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat,
            onClick = {
                onModifyBabyOptionalSeat(NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat)
            },
        )
        // The Column stacks the buttons in code order, so the with-seat option sits above this
        // one.
        NesRadioButton(
            text = stringResource(id = R.string.traveler_baby_without_seat),
            selected = selection == NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat,
            onClick = {
                onModifyBabyOptionalSeat(NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat)
            },
        )
    }
}

@Composable
fun NsiTravelerItemBabyOptionalSeatSelectPreview() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The callbacks are empty, so tapping here changes neither selection.
        NsiTravelerItemBabyOptionalSeatSelect(
            selection = NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat,
            onModifyBabyOptionalSeat = {},
        )
        NsiTravelerItemBabyOptionalSeatSelect(
            selection = NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat,
            onModifyBabyOptionalSeat = {},
        )
    }
}
