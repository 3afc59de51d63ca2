/*
 * Stateless builders for the rows and side elements of a trip-details view, each taking a Context,
 * booking data and pixel sizes from the caller. Every method follows the same order: construct the
 * view, assign layout params with the caller's height, then pass the data to the view's own update
 * or setter method and return the view. The first four public builders make full-width rows with
 * ViewGroup.LayoutParams. The last three use RelativeLayout.LayoutParams with wrap-content width
 * and a top margin, so the caller decides their vertical position. Nothing is cached, and each
 * call creates a new view.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Context
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailMessageInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.change.TripChangeViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegDisruptionViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.operator.TripPartOperatorImageViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination.StopInformationView
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.ChangeTimeViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.OriginDestinationTimeViewV4

object TripPartsViewFactoryV4 {
    /**
     * Returns the concrete StopInformationView rather than TripPartViewV4, so callers keep its
     * specific type; the width fills the parent and the height is fixed.
     */
    fun createStopInformationView(context: Context, bookingDetailLegInformation: BookingDetailLegInformation,
                                  bookingDetailStopInformation: BookingDetailStopInformation,
                                  height: Int): StopInformationView {
        val view = StopInformationView(context)
        view.layoutParams = LayoutParams(MATCH_PARENT, height)
        view.update(bookingDetailLegInformation, bookingDetailStopInformation)
        return view
    }

    fun createLegInformationView(context: Context, bookingDetailLegInformation: BookingDetailLegInformation,
                                 height: Int): TripPartViewV4 {
        val layoutParams = LayoutParams(MATCH_PARENT, height)
        return LegInformationViewV4(context).apply {
            setLayoutParams(layoutParams)
            // The stop data passed here is the leg's own destination stop, so the caller only has
            // to supply the leg.
            update(bookingDetailLegInformation, bookingDetailLegInformation.destinationStop)
        }
    }

    /**
     * Public entry point for the change row between leg and nextLeg; it forwards every argument
     * unchanged to the private builder.
     */
    fun createTransferView(context: Context,
                           bookingDetailLegInformation: BookingDetailLegInformation,
                           nextBookingDetailLegInformation: BookingDetailLegInformation,
                           height: Int): TripPartViewV4 {
        return createTrainPartTransferView(context, bookingDetailLegInformation, nextBookingDetailLegInformation, height)
    }

    private fun createTrainPartTransferView(context: Context,
                                            leg: BookingDetailLegInformation,
                                            nextLeg: BookingDetailLegInformation,
                                            height: Int): TripPartViewV4 {
        return TripChangeViewV4(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, height)
            // The current leg goes first and the next leg second; swapping the arguments would
            // hand the view the legs in reverse.
            update(leg, nextLeg)
        }
    }

    fun createDisruptionView(context: Context,
                             bookingDetailMessageInformation: BookingDetailMessageInformation,
                             verstoringRowHeight: Int): TripPartViewV4 {
        // This view receives its data through setDisruptionText rather than update, and
        // verstoringRowHeight becomes its fixed height.
        val view = LegDisruptionViewV4(context)
        view.layoutParams = LayoutParams(MATCH_PARENT, verstoringRowHeight)
        view.setDisruptionText(bookingDetailMessageInformation)
        return view
    }

    fun createOriginDestinationTimeViewV4(context: Context,
                                          bookingDetailStopInformation: BookingDetailStopInformation,
                                          height: Int,
                                          topMargin: Int): OriginDestinationTimeViewV4 {
        // isDeparture is read at construction, so the view's departure-or-arrival role is fixed
        // before the layout params and data are applied.
        return OriginDestinationTimeViewV4(context, bookingDetailStopInformation.isDeparture).apply {
            // Only the top margin is set, so topMargin 16 gives margins of left 0, top 16, right 0
            // and bottom 0.
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, height).also {
                it.setMargins(0, topMargin, 0, 0)
            }
            update(bookingDetailStopInformation)
        }
    }

    fun createLegTransportTypeView(context: Context,
                                   stationInformation: BookingDetailStopInformation,
                                   height: Int,
                                   topMargin: Int): TripPartOperatorImageViewV4 {
        // Uses the same wrap-content, fixed-height, top-margin layout as the time view, with the
        // stop data passed to update.
        return TripPartOperatorImageViewV4(context).apply {
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, height).also {
                it.setMargins(0, topMargin, 0, 0)
            }
            update(stationInformation)
        }
    }

    fun createTransferTimeView(context: Context,
                               stationInformation: BookingDetailStopInformation,
                               nextBookingDetailLegInformation: BookingDetailLegInformation,
                               height: Int,
                               topMargin: Int): ChangeTimeViewV4 {
        return ChangeTimeViewV4(context).apply {
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, height).also {
                it.setMargins(0, topMargin, 0, 0)
            }
            // Takes one stop and the following leg, unlike the change row above, which takes two
            // legs.
            update(stationInformation, nextBookingDetailLegInformation)
        }
    }
}
