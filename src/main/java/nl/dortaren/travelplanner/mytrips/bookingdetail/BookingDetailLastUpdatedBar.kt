/*
 * Renders a full-width bar that says when booking data was last fetched, with a refresh control at
 * its end. BookingDetailLastUpdatedBar turns a LastFetchedStatus into styled text through
 * getAnnotatedString. That function formats the date and time, fills a string resource with them,
 * and highlights part of the result with the buildColoredString overloads. While isLoading is
 * true, NsiLoaderButton shows a spinning loader icon; otherwise it shows a refresh icon, and it
 * calls onRefresh when tapped. If a status has no text, the bar is not drawn.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import nl.ns.nessie.components.image.NesIcon
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.mytrips.bookingdetail.LastFetchedStatus.Error
import nl.dortaren.travelplanner.mytrips.bookingdetail.LastFetchedStatus.Other
import nl.dortaren.travelplanner.mytrips.bookingdetail.LastFetchedStatus.Today
import nl.dortaren.travelplanner.mytrips.bookingdetail.LastFetchedStatus.Yesterday
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.extensions.semantics

@Composable
fun BookingDetailLastUpdatedBar(
    lastFetchedStatus: LastFetchedStatus,
    isLoading: Boolean = false,
    onRefresh: () -> Unit = {},
) {
    // Any status other than Today, Yesterday, Other or Error gives null, so the composable returns
    // early and draws nothing.
    val annotatedString = getAnnotatedString(lastFetchedStatus) ?: return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = NsiTheme.colors.bgDefault)
            .padding(all = NesTheme.dimens.spacing_4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text take all remaining width, which pushes the refresh button to the
        // end of the row.
        NesText(
            modifier = Modifier.weight(weight = 1f),
            text = annotatedString,
            typography = NesTypography.textSm,
        )

        // The Error status shows only its message, with no refresh button.
        if (lastFetchedStatus !is Error) {
            NsiLoaderButton(
                modifier = Modifier.semantics(contentDescription = stringResource(id = R.string.booking_detail_last_fetched_reload)),
                isLoading = isLoading,
                onClick = onRefresh,
            )
        }
    }
}

@Composable
private fun getAnnotatedString(status: LastFetchedStatus): AnnotatedString? {
    val context = LocalContext.current
    return when (status) {
        is Today -> {
            // "HH:mm" is a 24-hour clock, so a quarter past nine in the evening becomes "21:15".
            val time = status.time.format(DateTimeFormatter.ofPattern("HH:mm"))
            val text = context.getString(R.string.booking_detail_last_fetched_today, time)
            // Only the first occurrence of the time string in the filled text is highlighted.
            text.buildColoredString(coloredPart = time, color = NesTheme.colors.textInfoStrong)
        }

        is Yesterday -> {
            val time = status.time.format(DateTimeFormatter.ofPattern("HH:mm"))
            val text = context.getString(R.string.booking_detail_last_fetched_yesterday, time)
            text.buildColoredString(coloredPart = time, color = NesTheme.colors.textInfoStrong)
        }

        is Other -> {
            // The month name comes from the formatter's default locale, so the date reads like "23
            // september" in the device language.
            val date = status.date.format(DateTimeFormatter.ofPattern("dd MMMM"))
            val time = status.time.format(DateTimeFormatter.ofPattern("HH:mm"))
            val text = context.getString(
                R.string.booking_detail_last_fetched_other,
                date,
                time,
            )
            // indexOf finds the first occurrence of the date and of the time in the filled text.
            val indexOfDate = text.indexOf(date)
            val indexOfTime = text.indexOf(time)
            // If the time is missing from the text, only the date is highlighted. Otherwise one
            // span runs from the start of the date to the end of the time. In "You booked your
            // trip on 23 september at 20:00", the date starts at 24 and the time at 40, so the
            // span is 24..45 and includes " at ".
            if (indexOfTime < 0) {
                text.buildColoredString(
                    startIndex = indexOfDate,
                    endIndex = indexOfDate + date.length,
                    color = NesTheme.colors.textInfoStrong,
                )
            } else {
                text.buildColoredString(
                    startIndex = indexOfDate,
                    endIndex = indexOfTime + time.length,
                    color = NesTheme.colors.textInfoStrong,
                )
            }
        }

        // Error is matched by equality rather than by a type check, and its message is plain,
        // unstyled text.
        Error -> AnnotatedString(context.getString(R.string.booking_detail_last_fetched_error))

        else -> null
    }
}

@Composable
private fun NsiLoaderButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The transition runs even when isLoading is false. Its angle is only applied to the loader
    // icon.
    val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")
    val iconColor = NesTheme.colors.textDefault
    // The angle goes linearly from 0 to 360 in 800 ms and then restarts at 0, so the icon turns
    // once every 800 ms.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
        ),
        label = "Rotation",
    )
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .semantics {
                // The role marks the clickable Box as a button for accessibility services.
                this.role = Role.Button
            },
        contentAlignment = Alignment.TopStart,
    ) {
        if (isLoading) {
            NesIcon(
                modifier = Modifier.rotate(angle),
                drawableResourceId = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_loader,
                color = iconColor,
            )
        } else {
            NesIcon(
                drawableResourceId = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_refresh,
                color = iconColor,
            )
        }
    }
}

/**
 * example:
 * input = "You booked your trip on 23 september at 20:00"
 * coloredPart = "23 september"
 * color = #ff0000
 *
 * output: AnnotatedString("You booked your trip on 23 september at 20:00") where "23 september" is colored in #ff0000
 */
private fun String.buildColoredString(coloredPart: String, color: Color): AnnotatedString {
    // If coloredPart is not found, indexOf returns -1. The range guard in the other overload then
    // rejects it, and the text is returned unstyled.
    val indexOfDate = indexOf(coloredPart)
    return buildColoredString(indexOfDate, indexOfDate + coloredPart.length, color)
}

/**
 * example:
 * input = "You booked your trip on 23 september at 20:00"
 * startIndex = 24
 * endIndex = 36
 * output: AnnotatedString("You booked your trip on 23 september at 20:00") where "23 september" is colored in color
 */
private fun String.buildColoredString(startIndex: Int, endIndex: Int, color: Color) =
    buildAnnotatedString {
        append(this@buildColoredString)
        // A style is added only when the start is not negative and the end is within the text. Any
        // other range returns the plain text. The styled span uses both the given color and the
        // bold weight of textBoldSm.
        if (startIndex >= 0 && endIndex <= length) {
            addStyle(
                style = SpanStyle(color = color, fontWeight = NesTypography.textBoldSm.fontWeight),
                start = startIndex,
                end = endIndex,
            )
        }
    }

@Preview
@Composable
fun BookingDetailMyTripPagePreview() {
    // The preview shows the Today state with the current time of day.
    PreviewContainer {
        BookingDetailLastUpdatedBar(
            lastFetchedStatus = Today(
                LocalDateTime.now().toLocalTime(),
            ),
        )
    }
}
