/*
 * Fills one departure row: it sets the time view and the direction, then passes the same departure
 * to the base class update for the track, train number, logo and click handling. Text turns to the
 * cancelled colour when the departure is cancelled.
 */
package nl.dortaren.travelplanner.departuretimes

import android.content.Context
import android.util.AttributeSet
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.TrainTimeView
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.departuretimes.Departure
import nl.calvino.components.textview.TextViewExtended

class DepartureView : DepartureArrivalBaseView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override val layoutResId get() = R.layout.view_departuretimes_departure

    fun update(
        departure: Departure,
        station: Station?,
    ) {
        findViewById<TrainTimeView>(R.id.time).update(
            departure.plannedDateTime,
            departure.delayInMinutes,
            departure.isCancelled,
            false,
        )
        // A departure row names where the train is heading. An arrival row names its origin
        // instead.
        findViewById<TextViewExtended>(R.id.stationName).text(departure.direction).textColor(getColor(departure.isCancelled))
        // Called last, so the shared fields are filled after the departure-specific ones. The
        // station is passed on for the stop click handler.
        super.update(departure, station)
    }
}
