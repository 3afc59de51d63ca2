package nl.dortaren.travelplanner.savedtrips.notifications

import android.content.Context
import android.content.Intent
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences

/**
 * Opens the details of a saved trip, set up the same way as a tap on the trip in the saved trips
 * list.
 */
class TripNotificationTarget(private val trip: Trip) : NavigationTarget {
    override fun navigateTo(context: Context) {
        TravelAdvicePreferences.setTravelRequest(TripsRepository.getInstance(context).getTravelRequest(trip))
        val travelAdvice = TravelAdvice()
        travelAdvice.trips.add(trip)
        TravelAdvicePreferences.setTravelAdvice(travelAdvice)
        TravelAdvicePreferences.setTrip(trip)

        val intent = Intent(context, TripDetailsActivity::class.java)
        // Required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
