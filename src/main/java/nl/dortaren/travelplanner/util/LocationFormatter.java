package nl.dortaren.travelplanner.util;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.AbstractLocation;
import nl.dortaren.travelplanner.domain.CurrentLocation;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.calvino.guava.Strings;

public class LocationFormatter {

    /**
     * Null, or any subtype other than Station and CurrentLocation, gives an empty string. A
     * current location shows the generic label until it is evaluated and has both a street and a
     * city.
     */
    public static String format(AbstractLocation location) {
        if (location != null) {
          if (location instanceof Station) {
            Station station = (Station) location;
            return station.getName();
          } else if (location instanceof CurrentLocation) {
            CurrentLocation currentLocation = (CurrentLocation) location;
            if (currentLocation.isEvaluated()) {
                if (currentLocation.getStreet() == null || currentLocation.getCity() == null) {
                    return InternationalApplication.getAppContext().getString(R.string.journeyplanner_currentLocation);
                }
                return currentLocation.getStreet() + ", " + currentLocation.getCity();
            } else{
                return InternationalApplication.getAppContext().getString(R.string.journeyplanner_currentLocation);
            }
          }
        }
        return "";
      }

      /**
       * Return the station name if departure point is a "known station from the list".
       * or Returns the current location if departure point was "current location point".
       *
       * @param originDestination Departure point
       * @param currentLocation   Current location point
       * @return station name or current location name
       */
      public static String getStationNameIfPresentCurrentLocationOtherwise(final OriginDestination originDestination,
                                                                           final AbstractLocation currentLocation) {
        // When the name is null or empty, currentLocation must be a CurrentLocation or the cast
        // throws. originDestination itself must not be null.
        if (Strings.isNullOrEmpty(originDestination.getName())) {
          CurrentLocation currentLocationObj = (CurrentLocation) currentLocation;
          return currentLocationObj.getStreet() + ", " + currentLocationObj.getCity();
        } else {
          return originDestination.getName();
        }
      }
}
