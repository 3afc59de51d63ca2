/*
 * Mutable journey search: origin, destination, optional via station, travel time, direction and
 * travel options. Defaults are set at construction: the current time in the device's default time
 * zone, departure direction and high-speed trains allowed. Setting the via station or the extra
 * transfer time also records a tracker event, a side effect the other setters lack.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.TimeZone;

import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

public class TravelRequest implements Serializable {

  private boolean bicycleCarriageRequired;
  private int extraTransferTime;
  private Station fromLocation;
  private Station toLocation;
  private Station viaLocation;
  /**
   * Captured once when the object is built, so it goes stale if the request is kept; setTravelTime
   * replaces it.
   */
  private DateTime travelTime = DateTime.now(TimeZone.getDefault());
  private DepartureArrival departureArrival = DepartureArrival.DEPARTURE;
  private boolean highSpeedTrains = true;

  public void setViaLocation(final Station viaLocation) {
    // A set station counts 1 with its name as label; clearing it counts 0 with a null label.
    if (viaLocation != null) {
      TrackerUtil.INSTANCE.countEvent("JourneyPlannerOptions", "Via", viaLocation.getName(), 1L);
    } else {
      TrackerUtil.INSTANCE.countEvent("JourneyPlannerOptions", "Via", null, 0L);
    }
    // Assigned after the event, so the field stays unchanged if tracking throws.
    this.viaLocation = viaLocation;
  }

  public void setExtraTransferTime(final int extraTransferTime) {
    // Fires on every call, even when the value is unchanged, with the number as text for the
    // label.
    TrackerUtil.INSTANCE.countEvent("JourneyPlannerOptions", "ExtraTransferTime", extraTransferTime + "", 1L);
    this.extraTransferTime = extraTransferTime;
  }

  public DepartureArrival getDepartureArrival() {
    return departureArrival;
  }

  public int getExtraTransferTime() {
    return extraTransferTime;
  }

  public Station getFromLocation() {
    return fromLocation;
  }

  public Station getToLocation() {
    return toLocation;
  }

  public DateTime getTravelTime() {
    return travelTime;
  }

  public Station getViaLocation() {
    return viaLocation;
  }

  public boolean isBicycleCarriageRequired() {
    return bicycleCarriageRequired;
  }

  public boolean isHighSpeedTrains() {
    return highSpeedTrains;
  }

  /**
   * The via station is optional; only origin and destination must be set.
   */
  public boolean isValid() {
    return fromLocation != null && toLocation != null;
  }

  public void setBicycleCarriageRequired(final boolean bicycleCarriageRequired) {
    this.bicycleCarriageRequired = bicycleCarriageRequired;
  }

  public void setDepartureArrival(final DepartureArrival departureArrival) {
    this.departureArrival = departureArrival;
  }

  public void setFromLocation(final Station fromLocation) {
    this.fromLocation = fromLocation;
  }

  public void setHighSpeedTrains(final boolean highSpeedTrains) {
    this.highSpeedTrains = highSpeedTrains;
  }

  public void setToLocation(final Station toLocation) {
    this.toLocation = toLocation;
  }

  public void setTravelTime(final DateTime travelTime) {
    this.travelTime = travelTime;
  }

}
