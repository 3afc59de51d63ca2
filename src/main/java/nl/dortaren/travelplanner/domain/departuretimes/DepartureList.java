/*
 * Response wrapper holding the departures list parsed from the reply.
 */
package nl.dortaren.travelplanner.domain.departuretimes;

import java.util.List;

public class DepartureList {

  private List<Departure> departures;

  public List<Departure> getDepartures() {
    return departures;
  }
}
