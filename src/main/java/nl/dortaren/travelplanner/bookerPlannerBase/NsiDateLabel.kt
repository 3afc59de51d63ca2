/*
 * Shows a date as a gray calendar icon followed by small gray text in one row. The text comes from
 * one of two DateLabelObject subtypes: a date value formatted with toFullDayString, or a
 * ready-made string passed through as is. The result is cached across recompositions. A private
 * preview renders the string variant.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.calvino.components.R
import nl.calvino.extensions.toFullDayString
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * contentDescription labels only the icon and defaults to the mytrips_departure string, so any
 * date label keeps that departure wording unless a caller passes another one.
 */
@Composable
fun NsiDateLabel(
    modifier: Modifier = Modifier,
    dateData: DateLabelObject,
    contentDescription: String = stringResource(id = R.string.mytrips_departure)
) {
    // The cache key is dateData's string form, so the text is recomputed only when toString()
    // changes. A new object with the same string form reuses the text computed earlier.
    val dateTimeString = remember(dateData.toString()) {
        when (dateData) {
            is DateLabelObject.DateLabelDate -> dateData.date.toFullDayString
            is DateLabelObject.DataLabelString -> {
                dateData.dateString
            }
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the text both use gray500.
        Icon(
            painter = painterResource(
                id = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_calendar,
            ),
            contentDescription = contentDescription,
            tint = NesColor.gray500,
        )
        // Horizontal padding of spacing3 separates the text from the icon and adds the same space
        // after the text.
        NesText(
            text = dateTimeString,
            modifier = Modifier.padding(horizontal = NesLayout.spacing3),
            color = NesColor.gray500,
            textStyle = NesTypography.textSm,
        )
    }
}

@AnnotatedPreviews
@Composable
private fun NsiDateLabelPreview() {
    PreviewContainer {
        // The string variant is shown as given, so this preview involves no date formatting.
        NsiDateLabel(dateData = DateLabelObject.DataLabelString(dateString = "Monday 1 January"))
    }
}
