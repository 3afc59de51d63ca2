/*
 * Checks a list of passenger age-type codes against the known passenger types. It indexes the
 * types by code, sorts passengers into unknown codes and two supervision flags, then picks one
 * result, with unknown codes taking precedence over missing supervision.
 */
package nl.calvino.mobile.configuration.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.calvino.external.PassengerType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PassengerListVerifier {

	private static final Logger LOGGER = LoggerFactory.getLogger(PassengerListVerifier.class);

	public enum VerificationResult {
		OK, UNKNOWN_AGE_TYPE, NO_SUPERVISION
	}

	/**
	 * Null arguments throw NullPointerException from the loops.
	 */
	public VerificationResult verifyPassengerList(List<String> passengers, List<PassengerType> passengerTypes) {
		// If two types share a code, the later one in the list wins.
		Map<String, PassengerType> passengerTypesMap = new HashMap<>();
		for (PassengerType passengerType : passengerTypes) {
			passengerTypesMap.put(passengerType.getCode(), passengerType);
		}
		List<String> missingCodes = new ArrayList<>();
		boolean supervisionNeeded = false;
		boolean supervisorFound = false;
		// Each entry is checked, duplicates included; an unknown code is recorded and skipped so
		// it affects neither flag.
		for (String passenger : passengers) {
			PassengerType passengerType = passengerTypesMap.get(passenger);
			if (passengerType == null) {
				missingCodes.add(passenger);
				continue;
			}
			// The flags accumulate over all known passengers: one supervisor anywhere covers every
			// passenger who cannot travel alone, e.g. a supervising type plus an
			// unsupervised-not-allowed type gives OK, while the latter alone gives NO_SUPERVISION.
			supervisorFound |= passengerType.isCanSupervise();
			supervisionNeeded |= !passengerType.isCanTravelUnsupervised();
		}
		// Unknown codes are reported first, even if supervision is also lacking, and all of them
		// are logged together.
		if (!missingCodes.isEmpty()) {
			LOGGER.warn("Unknown ageTypes: " + missingCodes);
			return VerificationResult.UNKNOWN_AGE_TYPE;
		} else if (supervisionNeeded && !supervisorFound) {
			return VerificationResult.NO_SUPERVISION;
		} else {
			// Also reached for an empty passenger list, where both flags stay false.
			return VerificationResult.OK;
		}
	}

}
