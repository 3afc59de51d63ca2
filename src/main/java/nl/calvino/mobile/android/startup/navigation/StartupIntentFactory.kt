/*
 * Builds the start intents. Each method forwards to the target screen's own intent builder, except
 * the trip details intent, which is a plain explicit intent with no extras. Being a class
 * registered in StartupModule, it is injected rather than called statically.
 */
package nl.calvino.mobile.android.startup.navigation

import android.content.Context
import android.content.Intent
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.actions.BookingListReadyToGoWebActivity
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity
import nl.calvino.external.JourneyProvenance

/**
 * Builds the intents of the screens a start (push message, deep link) can lead to.
 */
class StartupIntentFactory {

    /**
     * beneCode is passed through unchanged and may be null.
     */
    fun getBookingListReadyToGoWebIntent(context: Context, readyToGoUrl: String, beneCode: String?): Intent =
        BookingListReadyToGoWebActivity.getIntent(context, readyToGoUrl, beneCode)

    fun getBookingListIntent(context: Context, bookingListState: BookingListActivity.BookingListState): Intent =
        BookingListActivity.getStartIntent(context, bookingListState = bookingListState)

    fun getTripDetailsIntent(context: Context): Intent = Intent(context, TripDetailsActivity::class.java)

    fun getBookingDetailIntent(
        context: Context,
        tab: BookingDetailTabEnum,
        bookingKey: String,
        provenance: JourneyProvenance?,
    ): Intent = BookingDetailActivity.getIntent(context, tab, bookingKey, provenance = provenance)
}
