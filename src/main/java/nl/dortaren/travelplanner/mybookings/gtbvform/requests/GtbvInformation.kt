/*
 * Holds the values gathered for one request as mutable, nullable properties, each defaulting to
 * null so an instance can start empty and be filled field by field. Being a data class, it gets
 * value-based equals, hashCode, toString and copy over all these properties.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform.requests

import hirondelle.date4j.DateTime

data class GtbvInformation(
    // Personal information
    var sex: Int? = null,
    var firstname: String? = null,
    var surename: String? = null,
    var initials: String? = null,
    var mail: String? = null,

    var stationDeparture: String? = null,
    var stationDestination: String? = null,
    var departureDate: DateTime? = null,
    var countryCode: Int? = null,
    var postalCode: String? = null,
    var houseNr: String? = null,
    var houseNrExt: String? = null,
    var street: String? = null,
    var city: String? = null,
    var bankAccountName: String? = null,
    var carrier: String? = null,
    var carrierPosition: Int? = null,
    var iban: String? = null,
    var dnr: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var namePrefix: String? = null,
    var traject: String? = null,
    var reason: String? = null,
    var ticket: String? = null,
    var mobile: String? = null,
    var delay: String? = null,
    var delayPosition: Int? = null,
    var compensationType: String? = null,
    var compensationText: String? = null
) {
    /**
     * Treats country code 0 as the Netherlands; a null code gives false, and so does any other
     * number, e.g. 3.
     */
    fun isNetherlands(): Boolean {
        return countryCode != null && countryCode == 0
    }
}
