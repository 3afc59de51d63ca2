/*
 * Checks that, on a booking's timetable tab, clicking the first trip leg view starts the transfer
 * screen. The test then builds that screen from the captured intent and expects it to show the
 * walk description for the change at Brussel-Zuid, stay open, and leave no errors.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.view.View
import android.view.ViewGroup
import nl.dortaren.travelplanner.planatrip.tripdetails.transfer.TransferActivity
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationViewV4
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BookingTripTransferTest : BookingDetailScreenTest() {
    /** Transfer information from a booking: the leg before a change opens the transfer screen with the change's description. */
    @Test
    fun legWithTransferOpensTheTransferScreen() {
        val activity = open(BookingDetailTabEnum.TIMETABLE, "NSILOND", "London St Pancras")
        // Depth-first search through the view tree; returns the first LegInformationViewV4, or
        // null when the tree has none.
        fun leg(v: View): View? = v as? LegInformationViewV4
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { leg(g.getChildAt(it)) } }
        waitFor { layOut(activity); leg(activity.window.decorView) != null }
        leg(activity.window.decorView)!!.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TransferActivity::class.java.name, intent.component?.className)
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        settle()
        val texts = visibleTexts(transfer).joinToString("\n")
        // isFinishing being false shows that the screen accepted the intent's data and did not
        // close itself.
        assertTrue(texts, "At Brussel-Zuid, walk to the platform of your next train" in texts && !transfer.isFinishing)
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
