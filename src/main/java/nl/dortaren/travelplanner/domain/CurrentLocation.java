package nl.dortaren.travelplanner.domain;

/**
 * The user's position. Street and city are known only once the location has been evaluated.
 */
public class CurrentLocation extends AbstractLocation {

  private double latitude;
  private double longitude;
  private String street;
  private String city;
  private boolean evaluated;

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  public String getStreet() {
    return street;
  }

  public String getCity() {
    return city;
  }

  public boolean isEvaluated() {
    return evaluated;
  }
}
