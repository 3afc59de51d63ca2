/*
 * Fills one arrival row: it sets the time view and the origin name, then passes the same arrival
 * to the base class update, which fills the track, train number, logo and click handling. Text
 * turns to the cancelled colour when the arrival is cancelled.
 */
package nl.dortaren.travelplanner.departuretimes

import android.content.Context
import android.util.AttributeSet
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.TrainTimeView
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.departuretimes.Arrival
import nl.calvino.components.textview.TextViewExtended

class ArrivalView : DepartureArrivalBaseView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override val layoutResId get() = R.layout.view_departuretimes_arrival

    fun update(
        arrival: Arrival,
        station: Station?,
    ) {
        findViewById<TrainTimeView>(R.id.time).update(
            arrival.plannedDateTime,
            arrival.delayInMinutes,
            arrival.isCancelled,
            false,
        )
        // An arrival row names the station the train came from. A departure row names its
        // direction instead.
        findViewById<TextViewExtended>(R.id.stationName).text(arrival.origin).textColor(getColor(arrival.isCancelled))
        // Called last, so the shared fields are filled after the arrival-specific ones. The
        // station is passed on for the stop click handler.
        super.update(arrival, station)
    }
}
