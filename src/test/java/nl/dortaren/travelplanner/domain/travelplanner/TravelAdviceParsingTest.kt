/*
 * Parses a small JSON planner answer with a Gson that has the app's DateTime adapter registered,
 * then reads it through TravelAdvice's derived getters. The JSON holds one trip with two legs. The
 * first is a delayed train leg with a changed arrival track and an explicit changePossible of
 * false. The second is a walking leg with no delays, no tracks and no changePossible field.
 */
package nl.dortaren.travelplanner.domain.travelplanner

import com.google.gson.GsonBuilder
import hirondelle.date4j.DateTime
import nl.dortaren.travelplanner.util.gson.DateTimeSerializerDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A planner answer, read as the planner's Gson reads it, gives trips whose legs tell times, tracks and changes. */
class TravelAdviceParsingTest {
    /**
     * The registered adapter turns the timestamp strings into date4j DateTime values, which the
     * getters then format and compare.
     */
    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeSerializerDeserializer()).create()

    private val json = """{"scrollRequestForwardContext":"f1","trips":[{"ctxRecon":"r1","transfers":1,"plannedDurationInMinutes":95,
        "legs":[{"idx":"0","origin":{"name":"A","plannedDateTime":"2030-05-01T10:00:00","actualDateTime":"2030-05-01T10:04:00","plannedTrack":"5"},
                 "destination":{"name":"B","plannedDateTime":"2030-05-01T11:00:00","plannedTrack":"2","actualTrack":"3"},
                 "departureDelayInMinutes":4,"changePossible":false},
                {"idx":"1","type":"WALK","distanceInMeters":300,"origin":{"name":"B","plannedDateTime":"2030-05-01T11:05:00"},
                 "destination":{"name":"C","plannedDateTime":"2030-05-01T11:35:00"}}]}]}"""

    @Test
    fun readsTripsLegsTimesAndTracks() {
        val advice = gson.fromJson(json, TravelAdvice::class.java)
        val trip = advice.firstTrip
        assertEquals("f1", advice.scrollRequestForwardContext)
        // The origin's actual time 10:04, four minutes after the planned 10:00, is preferred over
        // the planned one.
        assertEquals("10:04", trip.actualDepartureDateTimeIfExistsPlannedOtherwise.format("hh:mm"))
        assertEquals(4, trip.departureDelayInMinutes.get())
        assertFalse(trip.arrivalDelayInMinutes.isPresent)
        // The destination has actual track 3 over planned track 2; the origin has only planned
        // track 5, which is used as the fallback.
        assertEquals("3", trip.firstLeg.destination.actualTrackIfExistsOtherwisePlanned)
        assertEquals("5", trip.firstLeg.origin.actualTrackIfExistsOtherwisePlanned)
        assertTrue(trip.lastLeg.isWalkingLeg)
        // distanceInMeters is optional and present here as 300.
        assertEquals(300, trip.lastLeg.distanceInMeters.get())
    }

    @Test
    fun onlyAnExplicitFalseMakesAChangeImpossible() {
        val trip = gson.fromJson(json, TravelAdvice::class.java).firstTrip
        assertFalse(trip.firstLeg.isChangePossible)
        // The walking leg has no changePossible field, and a missing field counts as a possible
        // change.
        assertTrue(trip.lastLeg.isChangePossible)
        assertFalse(trip.lastLeg.changePossible.isPresent)
        // True because the leg before the walking leg says no change is possible.
        assertTrue(trip.previousChangeNotPossible(trip.lastLeg))
        assertFalse(trip.hasDisruptedLeg())
    }
}
