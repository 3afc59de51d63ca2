/*
 * Response wrapper holding the arrivals list parsed from the reply.
 */
package nl.dortaren.travelplanner.domain.departuretimes;

import java.util.List;

public class ArrivalList {

  private List<Arrival> arrivals;

  public List<Arrival> getArrivals() {
    return arrivals;
  }
}
