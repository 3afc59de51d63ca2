/*
 * Turns each booking-list navigation event into an action: starting an activity, opening a custom
 * tab, or handing a calendar intent to the system. `execute` is the only public entry; it hands
 * the event to `handleNavigationEvent`, which picks a private helper by event type. Most helpers
 * first record a "select_booking_option" analytics event. Ticket and timetable events share one
 * booking-detail path and differ only in the tab they open. The object keeps no state of its own,
 * but the exchange URL draws on the global API configuration and access token.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.actions.BookingListCustomerFeedbackWebActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.actions.BookingListReadyToGoWebActivity
import nl.dortaren.travelplanner.planatrip.tripdetails.share.ShareIntentFactory
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.external.Booking
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveActivity
import nl.calvino.mobile.android.util.WebUtil
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.NetworkUtil

object BookingListNavigationEventHandler {

    fun execute(context: Context, event: BookingListNavigationEvent) {
        handleNavigationEvent(context, event)
    }

    /**
     * The `when` is the function's expression body, so it must cover every event type; adding an
     * event subtype requires a new branch here.
     */
    private fun handleNavigationEvent(context: Context, event: BookingListNavigationEvent) =
        when (event) {
            is BookingListNavigationEvent.NavigateToImportTicket -> openImportScreen(context)
            is BookingListNavigationEvent.NavigateToTicket -> openTicket(
                context,
                event.bookingKey,
                event.isPast
            )

            is BookingListNavigationEvent.NavigateToBookingDetail -> openBookingInfo(
                context,
                event.bookingKey,
                event.isPast
            )

            is BookingListNavigationEvent.NavigateToReadyToGoInformation -> openReadyToGoInformation(
                context,
                event.readyToGoInfo,
                event.beneCode
            )

            is BookingListNavigationEvent.NavigateToExchange -> openExchange(
                context,
                event.bookingDetailPath
            )

            is BookingListNavigationEvent.NavigateToCustomerFeedback -> openCustomerFeedback(
                context,
                event.url
            )

            // This branch has no `is` because it matches a single object instance by equality
            // rather than by type.
            BookingListNavigationEvent.NavigateToDelayCompensation -> openDelayCompensation(context)
            is BookingListNavigationEvent.NavigateToShareInAgenda -> openShareInAgenda(context, event.booking)
            is BookingListNavigationEvent.NavigateToTravelGuide -> openTravelGuide(
                context,
                event.travelGuideInfo,
                event.journeyId
            )
        }


    private fun openBookingInfo(context: Context, bookingKey: String, isPast: Boolean) {
        openBookingDetail(context, bookingKey, isPast, BookingDetailTabEnum.TIMETABLE)
    }

    private fun openTicket(context: Context, bookingKey: String, isPast: Boolean) {
        openBookingDetail(context, bookingKey, isPast, BookingDetailTabEnum.TICKETS)
    }

    private fun openBookingDetail(
        context: Context,
        bookingKey: String,
        isPast: Boolean,
        bookingTabEnum: BookingDetailTabEnum
    ) {
        // The screen name depends only on `isPast`; for example, a past booking opened on the
        // tickets tab is still tracked as "BookingsPast".
        val trackerScreenName = if (isPast) "BookingsPast" else "BookingDetails"

        // The inner `when` is passed as an argument, so it must cover every tab value; a new tab
        // value needs its own analytics parameter here.
        TrackerUtil.countEvent(
            "select_booking_option", when (bookingTabEnum) {
                BookingDetailTabEnum.TIMETABLE -> AnalyticsEventNames.PARAM_BOOKING_JOURNEY_INFORMATION
                BookingDetailTabEnum.TICKETS -> AnalyticsEventNames.PARAM_BOOKING_TICKETS
            }
        )
        context.startActivity(BookingDetailActivity.getIntent(context, bookingTabEnum, bookingKey, trackerScreenName))
    }

    private fun openReadyToGoInformation(context: Context, readyToFoInformation: String, beneCode: String) {
        context.startActivity(
            BookingListReadyToGoWebActivity.getIntent(
                context,
                readyToFoInformation,
                beneCode = beneCode
            )
        )
    }

    private fun openExchange(context: Context, bookingDetailPath: String) {
        // The safe cast gives null for any context that is not an `AbstractActivity`; then
        // `language` is null and no language parameter is added.
        val languageRepository = (context as? AbstractActivity)?.languageRepository
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_EXCHANGE)
        TrackerUtil.countScreenName(context, "Exchange")
        // With no token, `orEmpty` still sends the parameter, but with an empty value
        // (`access_token=`), rather than leaving it out.
        val accessToken = NetworkUtil.accessToken.orEmpty()
        val language = languageRepository?.getLocale()?.language

        // Leading slashes are trimmed so the base URL and the path do not meet as a double slash.
        // For example, path "/booking/42" gives base + "/booking/42/exchange?access_token=…".
        // `appendEncodedPath` inserts the path as given, so it must already be URL-encoded. The
        // query values are encoded by `appendQueryParameter`.
        val uriBuilder = Uri.parse(ApiConfiguration.currentConfiguration().bookingOverviewBaseUrl)
            .buildUpon()
            .appendEncodedPath(bookingDetailPath.trimStart('/'))
            .appendEncodedPath("exchange")
            .appendQueryParameter("access_token", accessToken)

        if (language != null) {
            uriBuilder.appendQueryParameter("language", language)
        }

        val url = uriBuilder.toString()
        WebUtil.openCustomTab(context, url)
    }

    private fun openCustomerFeedback(context: Context, url: String) {
        BookingListCustomerFeedbackWebActivity.start(context, url)
    }

    private fun openDelayCompensation(context: Context) {
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_DELAY_COMPENSATION)
        TrackerUtil.countScreenName(context, "GTBVForm")
        // The target URL comes from a string resource, so it can differ per locale or build
        // configuration.
        val url = context.getString(R.string.delay_compensation_url)
        WebUtil.openCustomTab(context, url)
    }

    private fun openShareInAgenda(
        context: Context,
        booking: Booking
    ) {
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_ADD_TO_CALENDAR)
        val intent = ShareIntentFactory.createCalendarIntent(booking)
        // One toast is built up front and shared by both failure paths: no intent could be made,
        // or no app can handle it.
        val toast = Toast.makeText(context, context.getString(R.string.mytrips_importError), Toast.LENGTH_LONG)
        try {
            // `startActivity` returns Unit, which is never null, so the elvis branch runs only
            // when `createCalendarIntent` returned null.
            intent?.let(context::startActivity) ?: toast.show()
        } catch (e: ActivityNotFoundException) {
            toast.show()
        }
    }

    private fun openTravelGuide(
        context: Context,
        travelGuideInfo: String?,
        journeyId: String
    ) {
        TrackerUtil.countEvent(
            "select_booking_option",
            AnalyticsEventNames.PARAM_BOOKING_ACTION_PERSPECTIVE
        )
        // A null `travelGuideInfo` is passed on as an empty URL rather than stopping the launch.
        context.startActivity(
            ActionPerspectiveActivity.getStartIntent(
                context = context,
                actionPerspectiveUrl = travelGuideInfo
                    .orEmpty(),
                journeyId = journeyId
            )
        )
    }

    private fun openImportScreen(context: Context) {
        val intent = Intent(context, ImportBookingActivity::class.java)
        context.startActivity(intent)
        // The transition override has to follow `startActivity` to affect this launch. For a
        // non-Activity context it is skipped, so the default animation plays.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing)
        }
    }
}
