package nl.dortaren.travelplanner.domain.departuretimes;

/**
 * A train reaching the station, shown with the station it comes from.
 */
public class Arrival extends DepartureArrival {

  private String origin;

  public String getOrigin() {
    return origin;
  }
}
