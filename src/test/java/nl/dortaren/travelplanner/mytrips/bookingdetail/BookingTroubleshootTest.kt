package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BookingTroubleshootTest : BookingDetailScreenTest() {
    /**
     * A booking whose journey the server could no longer match shows a warning; its link opens the
     * troubleshoot page, whose planner button opens the planner with the booked trip's stations and whose helpdesk
     * button opens the helpdesk sheet with the booking number.
     */
    @Test
    fun invalidJourneyWarningLeadsToThePlannerWithTheTrip() {
        val activity = open(BookingDetailTabEnum.TIMETABLE, "NSIINVL")
        waitFor { "Journey provenance invalid notification button" in texts(activity) }
        clickOn(activity, "Journey provenance invalid notification button")
        waitFor { layOut(activity); "Journey provenance invalid primary button" in texts(activity) }
        assertTrue(texts(activity), "Journey provenance invalid title" in texts(activity))
        clickOn(activity, "Journey provenance invalid primary button")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PlanATripActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val request = TravelAdvicePreferences.getTravelRequest()
        assertEquals("Amsterdam Centraal", request.fromLocation?.name)
        assertEquals("Paris Nord", request.toLocation?.name)
        clickOn(activity, "Journey provenance invalid secondary button")
        waitFor { layOut(activity); "at hand description NSIINVL" in texts(activity) }
        assertTrue(texts(activity), "Helpdesk keep booking info at hand description NSIINVL" in texts(activity))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
