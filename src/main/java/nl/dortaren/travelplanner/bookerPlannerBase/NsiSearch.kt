/*
 * Renders a journey search panel as a blue column with rounded top corners, stacking an
 * origin/destination row, an optional date-time picker, a travelers row and a plan button. All
 * shown data comes from nsiSearchInfo, and every user action goes out through a callback, so the
 * composable keeps no state of its own and only changes when the caller passes new info. The
 * travelers row is a classic Android View hosted through AndroidView, whose update block reapplies
 * its text, enabled state and click listener. A preview composes the panel with sample stations.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import java.time.LocalDate
import java.time.LocalTime
import java.time.LocalDateTime
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.domain.Station
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.travelers.view.TravelersBookerView
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * Every callback defaults to an empty lambda, so any action the caller does not wire is ignored;
 * both feature flags default to false, which hides the picker and the discount-card text.
 */
@Composable
fun NsiSearch(
    nsiSearchInfo: NsiSearchInfo,
    isHomeScreenDatePickerSupported: Boolean = false,
    isTravelerDiscountCardSupported: Boolean = false,
    onOriginClick: () -> Unit = {},
    onDestinationClick: () -> Unit = {},
    onSwitchClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onDepartureArrivalLabelClick: () -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {},
    onTimeSelected: (LocalTime) -> Unit = {},
    onResetToNowClick: () -> Unit = {},
    onTravelersClick: () -> Unit = {},
) {
    // clip comes before background, so the blue fill is cut to the rounded top corners while the
    // bottom corners stay square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = NesLayout.spacing4,
                    topEnd = NesLayout.spacing4
                )
            )
            .background(NesColor.blue)
            .padding(
                start = NesLayout.spacing4,
                top = NesLayout.spacing4,
                end = NesLayout.spacing4,
                bottom = NesLayout.spacing6
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NsiFromToLined(
            nsiFromToInfo = nsiSearchInfo.nsiFromToInfo,
            onOriginClick = onOriginClick,
            onDestinationClick = onDestinationClick,
            onSwitchClick = onSwitchClick,
        )
        // When false, the picker is not composed, so nsiDatePickerInfo and the four picker
        // callbacks go unused.
        if (isHomeScreenDatePickerSupported) {
            NsiDateTimePicker(
                modifier = Modifier.padding(top = NesLayout.spacing1),
                nsiDatePickerInfo = nsiSearchInfo.nsiDatePickerInfo,
                onDepartureArrivalLabelClick = onDepartureArrivalLabelClick,
                onDateSelected = onDateSelected,
                onTimeSelected = onTimeSelected,
                onResetToNowClick = onResetToNowClick,
            )
        }
        // The factory builds the view once; update runs after it and again on recomposition when
        // the values it reads change.
        AndroidView(
            factory = { context ->
                TravelersBookerView(context).apply {
                    // This listener only holds until update runs, which then replaces it or clears
                    // it.
                    setOnClickListener {
                        onTravelersClick()
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = NesLayout.spacing1),
            update = { travelersBookerView ->
                val travelers = travelersBookerView.context.resources.getQuantityString(
                    R.plurals.booker_traveler_count,
                    nsiSearchInfo.travelerCount,
                    nsiSearchInfo.travelerCount,
                )
                travelersBookerView.setTravelers(travelers)
                travelersBookerView.isEnabled =
                    nsiSearchInfo.nsiFromToInfo.destination?.id != null && nsiSearchInfo.nsiFromToInfo.origin?.id != null
                if (travelersBookerView.isEnabled) {
                    // Enabling needs both stations to carry a non-null id, which is stricter than
                    // the plan button: a station present with a null id leaves Plan enabled but
                    // this row disabled.
                    travelersBookerView.setOnClickListener { onTravelersClick() }
                } else {
                    // Removing the handler means onTravelersClick cannot be called while either
                    // station id is missing.
                    travelersBookerView.setOnClickListener(null)
                }
                if (isTravelerDiscountCardSupported) {
                    // The count is passed twice, once to choose the plural form and once as the
                    // format argument, so 2 selects the plural form and fills in 2.
                    val discountCards = travelersBookerView.context.resources.getQuantityString(
                        R.plurals.booker_discount_card_count,
                        nsiSearchInfo.discountCardCount,
                        nsiSearchInfo.discountCardCount
                    )
                    // When the flag is false this call is skipped, and the view keeps whatever
                    // discount text it already had.
                    travelersBookerView.setDiscountCards(discountCards)
                }
            })
        // Plan is enabled as soon as both origin and destination are non-null, whatever their ids
        // are.
        NesButton(
            modifier = Modifier.padding(top = NesLayout.spacing4),
            text = stringResource(R.string.journeyplanner_plan),
            onClick = onSearchClick,
            enabled = nsiSearchInfo.nsiFromToInfo.destination != null && nsiSearchInfo.nsiFromToInfo.origin != null,
            type = NesButtonType.brand,
        )
    }
}

@Preview
@Composable
fun NsiSearchPreview() {
    PreviewContainer {
        // The date and time come from now(), so the preview shows a different moment each time it
        // renders, and the flags stay at their defaults.
        NsiSearch(
            nsiSearchInfo = NsiSearchInfo(
                nsiFromToInfo = NsiFromToInfo(
                    origin = Station("", "", "Geldermalsen", "", 0.0, 0.0),
                    destination = Station("", "", "Eindhoven", "", 0.0, 0.0)
                ),
                travelerCount = 1,
                nsiDatePickerInfo = NsiDateTimePickerInfo(
                    dateTime = LocalDateTime.of(LocalDate.now(), LocalTime.now())
                )
            )
        )
    }
}
