package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import java.util.Date
import java.util.Locale

import nl.ns.nessie.components.badge.NesBadge
import nl.ns.nessie.components.route.NesBoneType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.shared.JourneyState
import nl.dortaren.travelplanner.shared.isAlertToBeSeenByUser
import nl.dortaren.travelplanner.shared.isRealTimeTravelInformationAvailable
import nl.calvino.components.R
import nl.calvino.configuration.LocaleConfiguration
import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.components.route.NsiRoute

private const val NO_VALUE = "-"

fun getLocalizedDayOfWeekAndDate(
    date: Date,
    locale: Locale = LocaleConfiguration.localeConfiguration
): String {
    return date.toInstant().atZone(ZoneId.systemDefault())
        .toLocalDate()
        .format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
                .withLocale(locale)
        )
}

@Composable
fun NsiUpcomingJourneyButtonWarningBadge(@StringRes badgeContentDescriptionResource: Int) {
    NesBadge(
        stringResource(badgeContentDescriptionResource),
        Modifier.padding(start = NesLayout.spacing2, end = NesLayout.spacing2),
        isError = true
    )
}

@Composable
fun NsiUpcomingJourneyButton(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    @StringRes textResource: Int,
    badge: NsiUpcomingJourneyButtonBadge = NsiUpcomingJourneyButtonBadge.None,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .then(modifier)
            .clickable(onClick = onClick)
            .semantics { this.role = Role.Button },
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        Icon(
            ImageVector.vectorResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(size = 22.dp),
            tint = NesTheme.colors.buttonTertiaryText
        )

        NesText(
            stringResource(id = textResource),
            fontSize = 15.sp,
            color = NesTheme.colors.buttonTertiaryText,
            fontWeight = FontWeight(400),
            style = NesTypography.textBoldBase
        )

        if (badge is NsiUpcomingJourneyButtonBadge.Warning) {
            NsiUpcomingJourneyButtonWarningBadge(R.string.upcoming_journey_timetable_warning)
        } else if (badge == NsiUpcomingJourneyButtonBadge.None) {
            // No badge shown
        }
    }
}

@Composable
fun NsiUpcomingJourneyDetails(
    nsiUpcomingJourneyInfo: NsiUpcomingJourneyInfo
) {
    val departureDate =
        nsiUpcomingJourneyInfo.departureTimestamp?.let { getLocalizedDayOfWeekAndDate(it) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val contentDescription = stringResource(id = R.string.departure_time)
        NesText(
            modifier = Modifier
                .semantics { this.contentDescription = contentDescription }
                .padding(top = 0.dp, bottom = NesLayout.spacing2),
            text = departureDate ?: NO_VALUE,
            color = NesTheme.colors.textBody
        )

        if (nsiUpcomingJourneyInfo.journeyState.isRealTimeTravelInformationAvailable()) {
            NsiUpcomingJourneyDetailsWithRealtTimeInformation(nsiUpcomingJourneyInfo)
        } else {
            NsiUpcomingJourneyDetailsWithoutRealTimeInformation(nsiUpcomingJourneyInfo)
        }
    }
}

@Composable
private fun NsiUpcomingJourneyDetailsWithRealtTimeInformation(
    nsiUpcomingJourneyInfo: NsiUpcomingJourneyInfo
) {
    NsiRoute(
        boneType = NesBoneType.Departure,
        contentDescription = stringResource(id = R.string.departure),
        location = (nsiUpcomingJourneyInfo.departureStationName ?: NO_VALUE),
        trailingText = (nsiUpcomingJourneyInfo.departurePlatform ?: NO_VALUE),
        time = (nsiUpcomingJourneyInfo.departureTimestamp?.toHourString
            ?: NO_VALUE)
    )
    NsiRoute(
        boneType = NesBoneType.Arrival,
        contentDescription = stringResource(id = R.string.arrival),
        location = (nsiUpcomingJourneyInfo.arrivalStationName ?: NO_VALUE),
        trailingText = (nsiUpcomingJourneyInfo.arrivalPlatform ?: NO_VALUE),
        time = (nsiUpcomingJourneyInfo.arrivalTimestamp?.toHourString
            ?: NO_VALUE)
    )
}

@Composable
private fun NsiUpcomingJourneyDetailsWithoutRealTimeInformation(
    nsiUpcomingJourneyInfo: NsiUpcomingJourneyInfo
) {
    NsiRoute(
        boneType = NesBoneType.Departure,
        contentDescription = stringResource(id = R.string.departure),
        location = (nsiUpcomingJourneyInfo.departureStationName ?: NO_VALUE)
    )
    NsiRoute(
        boneType = NesBoneType.Arrival,
        contentDescription = stringResource(id = R.string.arrival),
        location = (nsiUpcomingJourneyInfo.arrivalStationName ?: NO_VALUE)
    )
}

@Composable
fun NsiUpcomingJourney(
    modifier: Modifier = Modifier,
    nsiUpcomingJourneyInfo: NsiUpcomingJourneyInfo,
    onShowTicket: (bookingKey: String) -> Unit = {},
    onShowTimetable: (bookingKey: String) -> Unit = {}
) {
    Column(
        Modifier
            .background(Color.Transparent)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NsiTicketTop(
            modifier = Modifier.fillMaxWidth()
        ) {
            NsiUpcomingJourneyDetails(
                nsiUpcomingJourneyInfo
            )
        }
        NsiTicketBottom(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                NsiUpcomingJourneyButton(
                    Modifier
                        .weight(1f),
                    nl.ns.nessie.icons.R.drawable.ic_nes_cropped_train_highspeed,
                    R.string.timetable,
                    if (nsiUpcomingJourneyInfo.journeyState.isAlertToBeSeenByUser()) NsiUpcomingJourneyButtonBadge.Warning(
                        stringResource(id = R.string.upcoming_journey_timetable_warning)
                    ) else NsiUpcomingJourneyButtonBadge.None,
                    onClick = { onShowTimetable(nsiUpcomingJourneyInfo.bookingKey) }
                )
                NsiTicketBottomVerticalDivider()
                NsiUpcomingJourneyButton(
                    Modifier
                        .weight(1f),
                    nl.dortaren.travelplanner.R.drawable.ic_qr_code,
                    R.string.tickets,
                    onClick = { onShowTicket(nsiUpcomingJourneyInfo.bookingKey) }
                )
            }
        }
    }
}

@Composable
fun NsiUpcomingJourneysHorizontalSlider(
    modifier: Modifier = Modifier,
    spacing: Dp = NesLayout.spacing5,
    content: @Composable () -> Unit
) {
    Row(
        Modifier
            .horizontalScroll(rememberScrollState())
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

@NsiPreviewCombined
@Composable
fun UpcomingJourneysPreview() {
    val journey = NsiUpcomingJourneyInfo(
        bookingKey = "ABCDEFG",
        departureTimestamp = "2023-03-01T10:15:30".toDateWithTimeZone,
        departureStationName = "Amsterdam Centraal",
        departurePlatform = "12a",
        arrivalTimestamp = "2023-03-02T14:35:30".toDateWithTimeZone,
        arrivalStationName = "Brussel Zuid - Midi",
        arrivalPlatform = "18a",
        journeyState = JourneyState.Original
    )
    PreviewContainer {
        BoxWithConstraints {
            val containerOffsetLeftRight = NesLayout.spacing5 + NesLayout.spacing5
            val itemWidth = maxWidth - containerOffsetLeftRight
            NsiUpcomingJourneysHorizontalSlider {
                val journeys = listOf(
                    journey,
                    journey,
                    journey
                )
                journeys.map { nsiUpcomingJourneyInfo ->
                    NsiUpcomingJourney(
                        Modifier.width(itemWidth),
                        nsiUpcomingJourneyInfo,
                        onShowTicket = {},
                        onShowTimetable = {}
                    )
                }
            }
        }
    }
}

@NsiPreviewCombined
@Composable
fun UpcomingJourneysSingleCardPreview() {
    PreviewContainer {
        NsiUpcomingJourney(
            nsiUpcomingJourneyInfo = NsiUpcomingJourneyInfo(
                bookingKey = "ABCDEFG",
                departureTimestamp = "2023-11-13T11:25:30".toDateWithTimeZone,
                departureStationName = "Zwolle",
                departurePlatform = null,
                arrivalTimestamp = "2023-11-13T13:27:30".toDateWithTimeZone,
                arrivalStationName = "Maastricht",
                arrivalPlatform = null,
                journeyState = JourneyState.Original
            ),
            onShowTicket = {},
            onShowTimetable = {}
        )
    }
}
