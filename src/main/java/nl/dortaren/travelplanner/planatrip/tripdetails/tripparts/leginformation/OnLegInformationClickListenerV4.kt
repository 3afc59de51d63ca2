/*
 * Opens TrainDetailsActivityV4 for a booked leg when its row is tapped, passing the leg's stops,
 * facilities and train information as intent extras.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation

import android.content.Context
import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainInformation
import nl.dortaren.travelplanner.traindetails.TrainDetailsActivityV4

class OnLegInformationClickListenerV4(
    private val context: Context,
    private val bookingDetailStopInformationOverviewItemList: List<BookingDetailStopInformationOverviewItem?>,
    private val bookingDetailTrainFacilityInformation: List<BookingDetailTrainFacilityInformation?>,
    private val bookingDetailTrainInformation: BookingDetailTrainInformation
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(context, TrainDetailsActivityV4::class.java)
        // The lists are copied into ArrayList because ArrayList is Serializable and so fits
        // putExtra(String, Serializable). The key strings must match what the activity reads.
        intent.putExtra( "intent:stopInformationList", ArrayList(bookingDetailStopInformationOverviewItemList) )
        intent.putExtra( "intent:trainFacilityList", ArrayList(bookingDetailTrainFacilityInformation) )
        // The train information is passed as it is, so its type must be accepted by one of
        // Intent's putExtra overloads.
        intent.putExtra( "intent:trainInformation", bookingDetailTrainInformation )
        context.startActivity(intent)
    }
}
