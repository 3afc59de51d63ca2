/*
 * Maps library stations onto the app's domain Station, keeping list order. Id, UIC code, name and
 * country code are copied unchanged, and the BigDecimal coordinates become doubles.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stations

import java.math.BigDecimal
import nl.calvino.mobile.travelinformation.station.Station

class StationConverter {

    companion object {

        fun convert(stations: List<Station>): List<nl.dortaren.travelplanner.domain.Station> {
            return stations.map { mapStation(it) }
        }

        private fun mapStation(station: Station): nl.dortaren.travelplanner.domain.Station {
            return nl.dortaren.travelplanner.domain.Station(
                station.id,
                station.uicCode,
                station.name,
                station.countryCode,
                toDouble(station.lat),
                toDouble(station.lng)
            )
        }

        /**
         * A missing coordinate becomes 0.0, so a station with a null lat maps to latitude 0.0
         * rather than failing.
         */
        private fun toDouble(value: BigDecimal?): Double {
            return value?.toDouble() ?: 0.0
        }
    }
}
