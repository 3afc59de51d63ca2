/*
 * Section of the booking screen for one booked trip, combining the header, the connection legs, a
 * notification switch and pull-to-refresh. The constructor inflates the layout, looks up the child
 * views and runs update with its own arguments at once; callers may call update again later with
 * new data. The showError flag is fixed for the view's lifetime: in error mode the error text
 * replaces the connection view, the notification switch is hidden, and both refresh methods do
 * nothing.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import android.content.Context
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingReminderInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.LegInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.ConnectionViewV4
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.SuperAndroidQuery

class TripDetailsView(
    context: Context,
    legs: List<LegInformation>,
    headerData: TripDetailHeaderData,
    private val trainCompositionDataList: List<TrainCompositionData>,
    bookingReminderInformation: BookingReminderInformation,
    bookingDetailEntity: BookingDetailEntity?,
    private val showError: Boolean
) : FrameLayout(context) {

    private var saq: SuperAndroidQuery? = null
    private var tripDetailsHeaderView: TripDetailsHeaderView? = null
    private var notificationView: NotificationView? = null
    private var connectionView: ConnectionViewV4? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        saq = SuperAndroidQuery(inflate(context, R.layout.view_mybookings_tripdetails_v4, this))

        tripDetailsHeaderView = saq!!.id(R.id.tripDetailsHeader).getView(TripDetailsHeaderView::class.java)
        notificationView = saq!!.id(R.id.notificationSwitch).getView(NotificationView::class.java)
        if (showError) {
            saq!!.id(R.id.errorView)
                .getView(TextViewExtended::class.java)
                .visibility = VISIBLE
            notificationView!!.visibility = INVISIBLE
        } else {
            // connectionView is looked up only outside error mode; every later use sits behind a
            // showError check.
            connectionView = saq!!.id(R.id.connectionView).getView(ConnectionViewV4::class.java)
        }
        swipeRefreshLayout = saq!!.id(R.id.swipeRefreshLayout).getView(SwipeRefreshLayout::class.java)

        update(headerData, legs, bookingReminderInformation, bookingDetailEntity)
    }

    /**
     * A null headerData keeps the current header, and an empty legs list leaves the connection
     * view and the visibilities as they were.
     */
    fun update(
        headerData: TripDetailHeaderData?,
        legs: List<LegInformation>,
        bookingReminderInformation: BookingReminderInformation?,
        bookingDetailEntity: BookingDetailEntity?
    ) {
        if (headerData != null) {
            tripDetailsHeaderView!!.update(headerData)
        }

        // Repeats the constructor's error setup so that each update call leaves the error state
        // applied.
        if (showError) {
            saq!!.id(R.id.errorView)
                .getView(TextViewExtended::class.java)
                .visibility = VISIBLE
            notificationView!!.visibility = INVISIBLE
        } else {
            // The error text is hidden and the switch shown only once legs are present, so an
            // empty first update keeps the layout defaults.
            if (legs.isNotEmpty()) {
                connectionView!!.update(legs, trainCompositionDataList)
                saq!!.id(R.id.errorView)
                    .getView(TextViewExtended::class.java)
                    .visibility = INVISIBLE
                notificationView!!.visibility = VISIBLE
            }
        }

        // The notification view is updated only when both values are present, even in error mode,
        // where the switch stays invisible.
        if (bookingReminderInformation != null && bookingDetailEntity != null) {
            notificationView!!.update(bookingReminderInformation, bookingDetailEntity)
        }
    }

    fun setRefreshListener(refresh: () -> Unit) {
        if (!showError) {
            swipeRefreshLayout!!.setOnRefreshListener { refresh() }
        }
    }

    fun setRefreshState(refreshState: Boolean) {
        if (!showError) {
            swipeRefreshLayout!!.isRefreshing = refreshState
        }
    }
}
