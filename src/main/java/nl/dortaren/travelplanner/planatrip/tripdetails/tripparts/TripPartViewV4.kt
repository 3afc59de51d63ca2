/*
 * Contract for trip-part views: expose the view itself and refresh it from stop information.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts

import android.view.View
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation

interface TripPartViewV4 {
	/**
	 * @return this view itself
	 */
	val view: View

	fun update(bookingDetailStopInformation: BookingDetailStopInformation)
}
