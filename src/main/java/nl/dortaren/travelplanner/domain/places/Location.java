package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

/**
 * An address found by the places lookup.
 */
public class Location implements Serializable {

  private String street;
  private String city;

  public String getStreet() {
    return street;
  }

  public String getCity() {
    return city;
  }
}
