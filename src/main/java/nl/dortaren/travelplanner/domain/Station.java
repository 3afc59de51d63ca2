/*
 * Location model with coordinates, identifiers and a name, read from JSON with the lat and lng
 * keys mapped onto the coordinate fields. Equality and hashing use only the country code and name,
 * so two instances with different ids, codes or coordinates still compare equal when those two
 * match.
 */
package nl.dortaren.travelplanner.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Station extends AbstractLocation implements Serializable {

  /**
   * Four distinct int constants exposed by the class; nothing in this class reads them.
   */
  public static final int FROM_LOCATION = 100;
  public static final int TO_LOCATION = 101;
  public static final int VIA_LOCATION = 102;
  public static final int LOCATION = 103;

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  /**
   * id, name and countryCode have no setters, so they are set only through the constructor or
   * deserialization.
   */
  private String id, uicCode, name, countryCode;

  public Station() {
  }

  public Station(final String id, final String uicCode, final String name, final String countryCode, final double latitude, final double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.id = id;
    this.uicCode = uicCode;
    this.name = name;
    this.countryCode = countryCode;
  }

  /**
   * Null-safe on both fields: a null name equals only another null name; the class must match
   * exactly, so a subclass instance never equals a Station.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final Station station = (Station) o;

    if (countryCode != null ? !countryCode.equals(station.countryCode) : station.countryCode != null) return false;
    if (name != null ? !name.equals(station.name) : station.name != null) return false;

    return true;
  }

  /**
   * Uses the same two fields as equals, so stations that compare equal share a hash code.
   */
  @Override
  public int hashCode() {
    int result = countryCode != null ? countryCode.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getId() {
    return id;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getName() {
    return name;
  }

  public String getUicCode() {
    return uicCode;
  }

  public void setLatitude(final double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(final double longitude) {
    this.longitude = longitude;
  }

  public void setUicCode(final String uicCode) {
    this.uicCode = uicCode;
  }

}
