/*
 * Shows one past booking: the constructors inflate the layout and cache its child views, then
 * update fills route, date, accessibility text and click targets from a Booking. update can run
 * again for another booking, replacing every listener, and only the feedback item's visibility
 * varies, through language and feature-toggle checks.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import hirondelle.date4j.DateTime
import java.util.Date
import java.util.Locale
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingTabEnum
import nl.calvino.utils.findTextViewExtendedById
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.extensions.toISO8601
import nl.calvino.mobile.api.models.booking.Booking

/**
 * Custom [FrameLayout] showing a past booking with its date, route and action menus.
 */
class PastBookingView : FrameLayout {
    private lateinit var labelyear: TextViewExtended
    private lateinit var labelMonth: TextViewExtended
    private lateinit var labelDay: TextViewExtended
    private lateinit var ticketsMenu: ActionButtonView
    private lateinit var delayCompensationMenu: ActionButtonView
    private lateinit var customerFeedbackMenu: ActionButtonView
    private lateinit var delayCompensationMenuLine: View
    private lateinit var customerFeedbackMenuLine: View

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }


    private fun initLayout(context: Context) {
        // Inflating with this as root attaches the views to this FrameLayout, so the lookups below
        // search the inflated tree.
        val view: View = inflate(context, R.layout.view_mybookings_past_booking, this)
        labelDay = view.findViewById(R.id.day)
        labelyear = view.findViewById(R.id.year)
        labelMonth = view.findViewById(R.id.month)
        ticketsMenu = view.findViewById(R.id.ticketsMenu)
        delayCompensationMenu = view.findViewById(R.id.delayCompensationMenu)
        customerFeedbackMenu = view.findViewById(R.id.customerFeedbackMenu)
        delayCompensationMenuLine = view.findViewById(R.id.delayCompensationMenuLine)
        customerFeedbackMenuLine = view.findViewById(R.id.customerFeedbackMenuLine)
    }


    fun update(booking: Booking) {
        findTextViewExtendedById(R.id.originToDestination).text(booking.origin.name + " to " + booking.destination.name)

        // With no departure the date labels are left unchanged, so they may keep text from an
        // earlier update.
        if (booking.departure != null) setDateValue(booking.departure)

        contentDescription = getContentDescription(booking)

        // Click listeners
        setOnClickListeners(booking)
        // Shown on every update, unlike the feedback item.
        delayCompensationMenuLine.visibility = VISIBLE
        setCustomerFeedback(booking)
    }

    private fun setOnClickListeners(booking: Booking) {
        // The row opens the trip details tab and the tickets item opens the tickets tab, both
        // tagged BookingsPast.
        setOnClickListener(OnBookingClickListener(context, booking, BookingTabEnum.TRIPDETAILS, "BookingsPast"))
        ticketsMenu.setOnClickListener(OnBookingClickListener(context, booking, BookingTabEnum.TICKETS, "BookingsPast"))
        delayCompensationMenu.setOnClickListener(OnDelayCompensationClickListener(context))
    }

    private fun setCustomerFeedback(booking: Booking) {
        val visibility = if (showCustomerFeedback(booking)) VISIBLE else GONE
        customerFeedbackMenuLine.visibility = visibility
        customerFeedbackMenu.visibility = visibility
        // The listener is attached even while the item is hidden; orEmpty turns a null URL into an
        // empty string.
        customerFeedbackMenu.setOnClickListener(OnCustomerFeedBackClickListener(context, booking.customerFeedBackUrl.orEmpty()))
    }

    private fun setDateValue(date: Date) {
        // DD prints a two-digit day (5 becomes 05), MMM prints the short month name in the device
        // locale, upper-cased with ROOT rules, and YYYY prints the four-digit year.
        val time = DateTime(date.toISO8601)
        labelDay.text(time.format("DD"))
        labelMonth.text(time.format("MMM", Locale.getDefault()).uppercase(Locale.ROOT))
        labelyear.text(time.format("YYYY"))
    }

    private fun showCustomerFeedback(booking: Booking): Boolean {
        // All four must hold; the null and empty URL checks short-circuit before the preference
        // lookups.
        return booking.customerFeedBackUrl != null && booking.customerFeedBackUrl.isNotEmpty() && Preferences.isLanguageDutch() && Preferences.isFeatureSupported(Feature.CUSTOMER_FEEDBACK)
    }

    private fun getContentDescription(booking: Booking): String {
        // Joins the 'booking at' text, a space and the from-to text filled with origin and
        // destination names; the date is not included.
        return StringBuffer()
                .append(context.getString(R.string.cd_mybooking_bookingAt) + " ")
                .append(context.getString(R.string.cd_mybooking_fromTo, booking.origin.name, booking.destination.name))
                .toString()
    }
}
