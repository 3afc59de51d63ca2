/*
 * Checks a list of passenger age-group codes against the known passenger types. It reports any
 * code with no matching type, or a group in which someone who cannot travel unsupervised has
 * nobody able to supervise them.
 */
package nl.calvino.mobile.android.booker.offer.validation

import nl.calvino.external.PassengerType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PassengerListVerifier {
    private val LOGGER: Logger = LoggerFactory.getLogger(PassengerListVerifier::class.java)

    fun verifyPassengerList(passengerAgeGroups: List<String>,
                    passengerTypes: List<PassengerType>): VerificationResult {
        // If two passenger types share a code, associateBy keeps the last one.
        val passengerTypeMap = passengerTypes.associateBy { passengerType -> passengerType.code }

        val unknownAgeTypes = ArrayList<String>()
        var canSupervise = false
        var requiresSupervision = false

        // This map is used only for its side effects: each code is either recorded as unknown or
        // folded into the two flags.
        passengerAgeGroups.map {
            val passengerType = passengerTypeMap[it]

            if (passengerType == null) {
                unknownAgeTypes += it;
            } else {
                canSupervise = canSupervise || passengerType.canSupervise;
                requiresSupervision = requiresSupervision || !passengerType.canTravelUnsupervised;
            }
        }

        // Unknown codes take precedence, so the supervision rule is judged only when every code is
        // known. For example, a group of only unsupervisable types gives NO_SUPERVISION, and
        // adding one supervising type makes it OK. An empty list gives OK.
        return if (unknownAgeTypes.isNotEmpty()) {
            LOGGER.warn("Unknown ageTypes: $unknownAgeTypes")
            VerificationResult.UNKNOWN_AGE_TYPE
        } else if (requiresSupervision && !canSupervise) {
            VerificationResult.NO_SUPERVISION
        } else {
            VerificationResult.OK
        }
    }

    enum class VerificationResult {
        OK,
        UNKNOWN_AGE_TYPE,
        NO_SUPERVISION
    }
}
