/*
 * Inflates a journey summary layout and fills its departure, arrival, date, duration and transfer
 * text views. Two update overloads feed it: one reads a Trip, preferring actual times over planned
 * ones, and one reads a prepared JourneySummaryInfo. The view fields are bound in init, so both
 * overloads rely on that layout holding every referenced id. offerDetailSmall only hides views, so
 * it can be called before or after either update.
 */
package nl.calvino.mobile.android.shared.viewcomponent.journeysummary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.util.Locale
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toLongDayString
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfo
import nl.calvino.utils.hide

class JourneySummaryView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    private val departureTime: TextViewExtended
    private val arrivalTime: TextViewExtended
    private val date: TextViewExtended
    private val duration: TextViewExtended
    private val transfers: TextViewExtended

    init {
        inflate(context, R.layout.view_connection_journeysummary, this)
        this.departureTime = findViewById(R.id.departureTime)
        this.arrivalTime = findViewById(R.id.arrivalTime)
        this.date = findViewById(R.id.date)
        this.duration = findViewById(R.id.duration)
        this.transfers = findViewById(R.id.transfers)
    }

    fun update(trip: Trip) {
        departureTime.text(
            trip.actualDepartureDateTimeIfExistsPlannedOtherwise.format("hh:mm")
        )
        arrivalTime.text(
            trip.actualArrivalDateTimeIfExistsPlannedOtherwise.format("hh:mm")
        )
        // The date text uses the default locale, and only its first character is title-cased, so a
        // weekday name that begins in lowercase starts with a capital.
        date.text(
            trip.actualDepartureDateTimeIfExistsPlannedOtherwise.format(
                "WWWW D MMMM YYYY", Locale.getDefault()
            )
                .replaceFirstChar { firstChar -> firstChar.titlecase() }
        )

        // The trip's minutes are turned into display text by DelayFormatter, whereas the other
        // overload shows a ready-made duration string unchanged.
        duration.text(
            DelayFormatter.format(
                trip.durationInMinutesActualIfExistsOtherwisePlanned
            )
        )
        // Zero transfers shows the direct-connection string; any other count, such as 2, is put
        // into the short transfer string's format placeholder.
        if (trip.transfers == 0) {
            this.transfers.setText(nl.calvino.components.R.string.connections_direct)
        } else {
            this.transfers.text = String.format(
                resources.getString(nl.calvino.components.R.string.connections_transferShort),
                trip.transfers
            )
        }
    }


    /**
     * R.id.time has no field, so it is looked up here; nothing in this class makes the hidden
     * views visible again.
     */
    fun offerDetailSmall() {
        findViewById<View>(R.id.time).hide()
        findViewById<View>(R.id.date).hide()
    }

    fun update(journeySummaryInfo: JourneySummaryInfo) {
        // A null departure or arrival time skips that view, which keeps any text set by an earlier
        // update.
        journeySummaryInfo.departureTime?.let {
            departureTime.text(it.toHourString)
        }
        journeySummaryInfo.arrivalTime?.let {
            arrivalTime.text(it.toHourString)
        }
        // The date also comes from the departure time, so a null departure leaves the date view
        // unchanged too.
        journeySummaryInfo.departureTime?.toLongDayString
            ?.replaceFirstChar { firstChar -> firstChar.titlecase() }?.let {
                date.text(it)
            }
        duration.text(journeySummaryInfo.journeyDuration)
        if (journeySummaryInfo.numberOfTransfers == 0) {
            this.transfers.setText(nl.calvino.components.R.string.connections_direct)
        } else {
            this.transfers.text = String.format(
                resources.getString(nl.calvino.components.R.string.connections_transferShort),
                journeySummaryInfo.numberOfTransfers
            )
        }
    }
}
