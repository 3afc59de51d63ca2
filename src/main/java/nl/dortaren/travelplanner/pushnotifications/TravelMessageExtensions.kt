/*
 * Reads typed values out of a TravelMessage's data map under fixed keys. Each accessor first
 * asserts the message type with checkType, whose check throws IllegalStateException on a mismatch,
 * so calling getUrl on a calamity message fails instead of returning null. A missing key gives
 * null, while a value that is not a String makes the cast in getDataValue throw.
 */
package nl.dortaren.travelplanner.pushnotifications

import nl.calvino.external.JourneyProvenance
import nl.calvino.external.NextBestActionType
import nl.calvino.external.TravelMessage
import nl.calvino.external.TravelMessageType

object TravelMessageExtensions {
    private const val DATA_URL = "url"
    private const val DATA_PROVENANCE = "provenance"
    private const val DATA_CALAMITY_MESSAGE_URL = "messageUrl"
    private const val DATA_CALAMITY_NEXT_BEST_ACTION_TYPE = "nextBestActionType"
    private const val DATA_CALAMITY_NEXT_BEST_ACTION_URL = "nextBestActionUrl"

    fun TravelMessage.getUrl(): String? {
        checkType(this, TravelMessageType.ACTION_PERSPECTIVE)
        return getDataValue(this, DATA_URL)
    }

    fun TravelMessage.getMessageUrl(): String? {
        checkType(this, TravelMessageType.CALAMITY)
        return getDataValue(this, DATA_CALAMITY_MESSAGE_URL)
    }

    fun TravelMessage.getNextBestActionType(): NextBestActionType? {
        checkType(this, TravelMessageType.CALAMITY)
        // valueOf needs an exact enum name; an unrecognised name throws IllegalArgumentException
        // rather than giving null.
        return getDataValue(this, DATA_CALAMITY_NEXT_BEST_ACTION_TYPE)?.let {
            NextBestActionType.valueOf(it)
        }
    }

    fun TravelMessage.getNextBestActionUrl(): String? {
        checkType(this, TravelMessageType.CALAMITY)
        return getDataValue(this, DATA_CALAMITY_NEXT_BEST_ACTION_URL)
    }

    // Any failure (wrong message type, unreadable data) yields no provenance
    fun TravelMessage.getProvenance(): JourneyProvenance? {
        return runCatching {
            checkType(this, TravelMessageType.TRAVEL_MESSAGE)
            // Unlike valueOf, find returns null for an unknown name.
            getDataValue(this, DATA_PROVENANCE)?.let { value ->
                JourneyProvenance.entries.find { it.name == value }
            }
        }.getOrNull()
    }

    /**
     * validTypes is a vararg, so one call could accept several types; every caller here passes
     * exactly one.
     */
    private fun checkType(travelMessage: TravelMessage, vararg validTypes: TravelMessageType) {
        check(travelMessage.type in validTypes) {
            "WARN: travel message of type ${travelMessage.type} is not in expected types: ${validTypes.contentToString()}"
        }
    }

    private fun getDataValue(travelMessage: TravelMessage, key: String): String? {
        return travelMessage.data[key] as String?
    }
}
