/*
 * Builds the rows of a trip-details screen. Each method creates one view from a context, gives it
 * layout params with the height the caller supplies, and fills it from booking-detail leg, stop or
 * message data before returning it. The stop, leg, transfer and disruption views span the parent's
 * full width. The time, transport-type and transfer-time views wrap their content and take a top
 * margin, so the caller can offset them vertically. The object holds no state, so the methods can
 * be called in any order.
 */
package nl.calvino.mobile.android.feature.planatrip.tripdetails

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailMessageInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.calvino.mobile.android.feature.planatrip.tripdetails.tripparts.change.TripChangeViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegDisruptionViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.operator.TripPartOperatorImageViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination.StopInformationView
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.ChangeTimeViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.OriginDestinationTimeViewV4

object TripPartsViewFactoryV4 {
    fun createStopInformationView(context: Context, bookingDetailLegInformation: BookingDetailLegInformation, bookingDetailStopInformation: BookingDetailStopInformation, height: Int): StopInformationView {
        val view = StopInformationView(context)
        // Plain ViewGroup.LayoutParams carry no margins, so this row is placed only by its full
        // width and the given height.
        view.setLayoutParams(ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height))
        view.update(bookingDetailLegInformation, bookingDetailStopInformation)
        return view
    }
    fun createLegInformationView(context: Context, bookingDetailLegInformation: BookingDetailLegInformation, height: Int): TripPartViewV4 {
        val params = ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        val v = LegInformationViewV4(context)
        v.setLayoutParams(params)
        // The leg is passed together with its own destination stop, so the view always shows the
        // arrival end of that leg.
        v.update(bookingDetailLegInformation, bookingDetailLegInformation.destinationStop)
        return v
    }
    fun createTransferView(context: Context, bookingDetailLegInformation: BookingDetailLegInformation, nextBookingDetailLegInformation: BookingDetailLegInformation, height: Int): TripPartViewV4 {
        val v = TripChangeViewV4(context)
        v.setLayoutParams(ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height))
        // Both legs are needed: the change view takes the arrival track and station from the first
        // leg and the departure track from the next one.
        v.update(bookingDetailLegInformation, nextBookingDetailLegInformation)
        return v
    }
    fun createDisruptionView(context: Context, bookingDetailMessageInformation: BookingDetailMessageInformation, verstoringRowHeight: Int): TripPartViewV4 {
        val v = LegDisruptionViewV4(context)
        v.setLayoutParams(ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, verstoringRowHeight))
        // Unlike the other full-width rows, this view is filled through setDisruptionText with a
        // message rather than through update.
        v.setDisruptionText(bookingDetailMessageInformation)
        return v
    }
    fun createOriginDestinationTimeViewV4(context: Context, bookingDetailStopInformation: BookingDetailStopInformation, height: Int, topMargin: Int): OriginDestinationTimeViewV4 {
        // The departure flag goes into the constructor, so the view knows whether it is a
        // departure or an arrival time before update supplies the data.
        val v: OriginDestinationTimeViewV4 = OriginDestinationTimeViewV4(context, bookingDetailStopInformation.isDeparture)
        // RelativeLayout.LayoutParams is used here because, unlike plain ViewGroup.LayoutParams,
        // it supports setMargins; the width wraps the content.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height)
        // Only the top margin is set, in pixels; with topMargin 24 the view sits 24 px lower, and
        // the left, right and bottom margins stay 0.
        params.setMargins(0, topMargin, 0, 0)
        v.setLayoutParams(params)
        v.update(bookingDetailStopInformation)
        return v
    }
    fun createLegTransportTypeView(context: Context, stationInformation: BookingDetailStopInformation, height: Int, topMargin: Int): TripPartOperatorImageViewV4 {
        val v = TripPartOperatorImageViewV4(context)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height)
        params.setMargins(0, topMargin, 0, 0)
        v.setLayoutParams(params)
        // The operator image is derived from a single stop, not from a leg.
        v.update(stationInformation)
        return v
    }
    fun createTransferTimeView(context: Context, stationInformation: BookingDetailStopInformation, nextBookingDetailLegInformation: BookingDetailLegInformation, height: Int, topMargin: Int): ChangeTimeViewV4 {
        val v = ChangeTimeViewV4(context)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height)
        params.setMargins(0, topMargin, 0, 0)
        v.setLayoutParams(params)
        // The stop and the following leg are both handed to the view, which uses them to work out
        // the change time it shows.
        v.update(stationInformation, nextBookingDetailLegInformation)
        return v
    }
}
