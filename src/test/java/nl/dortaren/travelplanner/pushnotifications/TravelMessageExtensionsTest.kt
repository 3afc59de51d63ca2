/*
 * Builds TravelMessage values directly and checks the extension readers. A calamity yields its
 * messageUrl and a NextBestActionType parsed from the entry's name. Asking a travel message for
 * the URL throws IllegalStateException. Provenance is parsed only on TRAVEL_MESSAGE, and only for
 * a name that JourneyProvenance defines.
 */
package nl.dortaren.travelplanner.pushnotifications

import nl.calvino.external.JourneyProvenance
import nl.calvino.external.NextBestActionType
import nl.calvino.external.TravelMessage
import nl.calvino.external.TravelMessageType
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getMessageUrl
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getNextBestActionType
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getProvenance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A push's data entries are read only for the message type that carries them. */
class TravelMessageExtensionsTest {
    /**
     * The arguments are positional: title, body, type, null for the fourth parameter, and then the
     * data map the extensions read.
     */
    private val calamity = TravelMessage("Works", "Fewer trains", TravelMessageType.CALAMITY, null,
        mapOf("messageUrl" to "https://example.invalid/c", "nextBestActionType" to "SERVICE_CENTER"))

    @Test
    fun calamityGivesItsPageAndNextBestAction() {
        assertEquals("https://example.invalid/c", calamity.getMessageUrl())
        assertEquals(NextBestActionType.SERVICE_CENTER, calamity.getNextBestActionType())
    }

    /**
     * The test passes only if the getter throws; the same data map under another type is refused.
     */
    @Test(expected = IllegalStateException::class)
    fun calamityEntriesRefusedOnTravelMessage() {
        calamity.copy(type = TravelMessageType.TRAVEL_MESSAGE).getMessageUrl()
    }

    @Test
    fun provenanceOnlyForKnownNamesOnTravelMessages() {
        val travel = TravelMessage(type = TravelMessageType.TRAVEL_MESSAGE, data = mapOf("provenance" to "ALTERNATIVE"))
        assertEquals(JourneyProvenance.ALTERNATIVE, travel.getProvenance())
        // An unknown name gives null rather than an exception.
        assertNull(travel.copy(data = mapOf("provenance" to "SOMEWHERE")).getProvenance())
        // A known provenance name under READY_TO_GO still gives null.
        assertNull(travel.copy(type = TravelMessageType.READY_TO_GO).getProvenance())
    }
}
