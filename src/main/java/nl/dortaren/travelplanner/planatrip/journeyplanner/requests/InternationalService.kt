/*
 * Wraps InternationalServiceLegacy.getTrip in an instance, passing every argument through
 * unchanged and returning its Observable.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests

import hirondelle.date4j.DateTime

import nl.dortaren.travelplanner.domain.travelplanner.Trip

import rx.Observable

class InternationalService() {
fun getTrip(ctxRecon: String?, dateTime: DateTime?, languageCode: String): Observable<Trip> {
        return InternationalServiceLegacy.getTrip(ctxRecon, dateTime, languageCode)
    }
}
