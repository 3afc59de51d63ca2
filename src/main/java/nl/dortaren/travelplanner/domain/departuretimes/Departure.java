package nl.dortaren.travelplanner.domain.departuretimes;

/**
 * A train leaving the station, shown with the direction it heads to.
 */
public class Departure extends DepartureArrival {

  private String direction;

  public String getDirection() {
    return direction;
  }
}
