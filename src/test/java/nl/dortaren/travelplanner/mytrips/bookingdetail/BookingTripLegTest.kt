package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.view.View
import android.view.ViewGroup
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationViewV4
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.traindetails.TrainDetailsActivityV4
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BookingTripLegTest : BookingDetailScreenTest() {
    /** Train details from a booking: on the My trip page the leg opens the train details with the booked train's stops and facilities. */
    @Test
    fun legOpensTrainDetailsOfTheBookedTrain() {
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        fun leg(v: View): View? = v as? LegInformationViewV4
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { leg(g.getChildAt(it)) } }
        waitFor { layOut(activity); leg(activity.window.decorView) != null }
        val leg = leg(activity.window.decorView)!!
        // The timetable (time, line and details columns) draws; its line colours each stop by the leg's departure time.
        (leg.parent.parent as View).draw(android.graphics.Canvas())
        leg.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TrainDetailsActivityV4::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(TrainDetailsActivityV4::class.java, intent).setup().get()
        settle()
        val texts = visibleTexts(details).joinToString("\n")
        assertTrue(texts, "Rotterdam Centraal" in texts && "Brussel-Zuid" in texts && "Wi-Fi" in texts)
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
