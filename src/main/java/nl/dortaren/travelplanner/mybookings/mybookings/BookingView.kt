/*
 * Renders one booking as a card with its departure date, route, header photo and a set of action
 * menus. The layout is inflated once at construction. After that, update binds a Booking: it fills
 * the texts and image and attaches click listeners that open the booking screen or other flows. It
 * also shows or hides each optional menu and its divider line from booking data, time, language
 * and feature flags. setBackgroundColor and showActionBannerButtons restyle the card and return
 * the same view, so they can be chained after construction.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.TimeZone
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingTabEnum
import nl.calvino.utils.findImageViewById
import nl.calvino.utils.findTextViewExtendedById
import nl.calvino.utils.findViewCastToView
import nl.calvino.utils.findViewRegisterClickListener
import nl.calvino.utils.hide
import nl.dortaren.travelplanner.util.extensions.setImageByUrlString
import nl.calvino.utils.show
import nl.calvino.utils.showIf
import nl.calvino.extensions.removeFirstChar
import nl.calvino.extensions.toApiDate
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveActivity
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.utils.ColorUtil
import org.apache.commons.lang.StringUtils

class BookingView : FrameLayout {

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    /**
     * Both constructors inflate the same layout with this view as parent, so every findView lookup
     * in update resolves inside this card.
     */
    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_mybookings_complexbooking, this)
    }

    /**
     * Every optional menu below is paired with a divider line, and both get the same flag so a
     * hidden menu leaves no stray separator.
     */
    fun update(booking: Booking) {

        // The date texts are only written when a departure exists. The block yields true only when
        // the current time in the default zone is already past the departure, and yields false
        // when there is no departure.
        val isDepartED = booking.departure?.let { departure ->
            val time = DateTime(departure.toApiDate)
            val today = DateTime.now(TimeZone.getDefault())
            findTextViewExtendedById(R.id.day).text(time.format("DD"))
            findTextViewExtendedById(R.id.month).text(
                time.format("MMM", Locale.getDefault()).toUpperCase(Locale.ROOT))
            findTextViewExtendedById(R.id.year).text(time.format("YYYY"))
            // This flag later gates the delay-compensation and customer-feedback menus.
            today.gt(time)
        } ?: false

        val originTitle = booking.origin.name
        val destinationTitle = booking.destination.name
        findTextViewExtendedById(R.id.originToDestination).text("$originTitle to $destinationTitle")

        // A null header image stays null and is passed on as is. Otherwise the value, after
        // removeFirstChar, is appended to the current API base URL.
        val headerImage = booking.headerImage?.let { it ->
            ApiConfiguration.currentConfiguration().baseUrl + it.removeFirstChar()
        }

        findImageViewById(R.id.destinationPhoto).setImageByUrlString(headerImage)

        // One listener serves the whole card and both trip-details buttons, so all of them open
        // the booking screen on the trip-details tab.
        val listener = OnBookingClickListener(context, booking, BookingTabEnum.TRIPDETAILS)

        this.setOnClickListener(listener)

        val showTravelInformation = showTravelInformation(booking)

        // The trip-details controls only appear when the booking has a ctxRecon or a journeyId.
        findViewRegisterClickListener<ActionButtonView>(R.id.tripDetailsMenu, listener)
            .showIf(showTravelInformation)
        findViewRegisterClickListener<ActionButtonView>(R.id.tripDetailsActionButton, listener)
            .showIf(showTravelInformation)
        findViewCastToView<View>(R.id.tripDetailsMenuLine)
            .showIf(showTravelInformation)

        // The ticket menu and its action button share a listener for the tickets tab and get no
        // visibility change here.
        val listenerTickets = OnBookingClickListener(context, booking, BookingTabEnum.TICKETS)
        this.findViewRegisterClickListener<ActionButtonView>(R.id.ticketsMenu, listenerTickets)
        this.findViewRegisterClickListener<ActionButtonView>(R.id.ticketsActionButton, listenerTickets)

        // The agenda menu is always wired and is never hidden by this method.
        this.findViewRegisterClickListener<ActionButtonView>(
            R.id.agendaMenu,
            OnShareAgendaClickListener(context, booking)
        )

        // Delay compensation is offered only for a booking whose departure has passed, as computed
        // at the top of update.
        this.findViewRegisterClickListener<ActionButtonView>(
            R.id.delayCompensationMenu,
            OnDelayCompensationClickListener(context)
        ).showIf(isDepartED)
        this.findViewCastToView<View>(R.id.delayCompensationMenuLine).showIf(isDepartED)

        this.findViewCastToView<View>(R.id.readyToGoMenuLine).showIf(booking.readyToGoInformation != null)
        this.findViewRegisterClickListener<ActionButtonView>(R.id.readyToGoMenu, OnReadyToGoClickListener(context, booking))
            .showIf(booking.readyToGoInformation != null)

        val customerFeedBackUrl = booking.customerFeedBackUrl
        // An empty or missing URL, or a non-Dutch language setting, turns the feedback menu off.
        val showCustomerFeedBack = !customerFeedBackUrl.isNullOrEmpty() && Preferences.isLanguageDutch()

        // Four conditions must all hold: departed, non-empty URL, Dutch language and the
        // CUSTOMER_FEEDBACK feature. When the URL is null the listener gets an empty string, but
        // the menu is then hidden.
        this.findViewCastToView<View>(R.id.customerFeedbackMenuLine).showIf(isDepartED && showCustomerFeedBack && Preferences.isFeatureSupported(Feature.CUSTOMER_FEEDBACK))
        this.findViewRegisterClickListener<ActionButtonView>(R.id.customerFeedbackMenu, OnCustomerFeedBackClickListener(context, customerFeedBackUrl ?: "")).showIf(isDepartED && showCustomerFeedBack && Preferences.isFeatureSupported(Feature.CUSTOMER_FEEDBACK))

        // The travel guide needs non-empty travelGuideInfo and the ACTION_PERSPECTIVE feature to
        // be supported.
        val showTravelGuide = StringUtils.isNotEmpty(booking.travelGuideInfo) && Preferences.isFeatureSupported(Feature.ACTION_PERSPECTIVE)
        this.findViewCastToView<View>(R.id.travelGuideMenuLine).showIf(showTravelGuide)


        val travelGuideNavigator = this.findViewById<ActionButtonView>(R.id.travelGuideMenu)
        travelGuideNavigator.setTextColor(ColorUtil.getColor(context, R.color.travel_guide_menu_color))

        // The start intent is built on every update, even when the menu will be hidden. A missing
        // travelGuideInfo falls back to an empty string.
        val intent: Intent = ActionPerspectiveActivity.getStartIntent(context, booking.travelGuideInfo ?: "")
        this.findViewRegisterClickListener<ActionButtonView>(R.id.travelGuideMenu, OnTravelGuideInfoClickListener(context, intent))
            .showIf(showTravelGuide)
    }

    /**
     * Either identifier is enough to treat the booking as having travel information.
     */
    private fun showTravelInformation(booking: Booking): Boolean {
        return booking.ctxRecon != null || booking.journeyId != null
    }

    /**
     * Swaps the card to the patch drawable and the inner box to grey. It returns this so the call
     * can be chained.
     */
    fun setBackgroundColor(): BookingView {
        this.findViewCastToView<View>(R.id.card).background =
            ResourcesCompat.getDrawable(resources, R.drawable.card_patch, context.theme)

        this.findViewCastToView<View>(R.id.box)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.background_grey))

        return this;
    }

    /**
     * Hides the standard action button row and shows the banner row instead. It returns this for
     * chaining.
     */
    fun showActionBannerButtons(): BookingView {
        this.findViewCastToView<View>(R.id.actionButtons).hide()
        this.findViewCastToView<View>(R.id.actionBannerButtons).show()

        return this;
    }
}
