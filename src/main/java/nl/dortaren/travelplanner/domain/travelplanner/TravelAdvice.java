/*
 * Result set of trips plus two scroll context strings and a cache slot required by the Cacheble
 * interface. The trips list starts empty, isEmpty tells whether any trip exists, and getFirstTrip
 * must only be called when it is false; toString applies that check so printing an empty result
 * does not throw.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.Cacheble;

public class TravelAdvice implements Serializable, Cacheble {

  /**
   * Volatile so a cache element set on one thread is seen by reads on another without extra
   * locking.
   */
  volatile CacheElement cacheElement;
  private String scrollRequestBackwardContext;
  private String scrollRequestForwardContext;
  private List<Trip> trips = new ArrayList<>();

  /**
   * Throws IndexOutOfBoundsException when the list is empty; check isEmpty first.
   */
  public Trip getFirstTrip() {
    return trips.get(0);
  }

  public boolean isEmpty() {
    return trips.isEmpty();
  }

  @Override
  public String toString() {
    return "TravelAdvice{" +
        "scrollRequestBackwardContext='" + scrollRequestBackwardContext + '\'' +
        ", scrollRequestForwardContext='" + scrollRequestForwardContext + '\'' +
        ", cacheElement=" + cacheElement +
        ", trips=" + trips +
        ", firstTrip=" + (isEmpty() ? null : getFirstTrip()) +
        ", empty=" + isEmpty() +
        '}';
  }

  @Override
  public CacheElement getCacheElement() {
    return cacheElement;
  }

  public String getScrollRequestBackwardContext() {
    return scrollRequestBackwardContext;
  }

  public String getScrollRequestForwardContext() {
    return scrollRequestForwardContext;
  }

  public List<Trip> getTrips() {
    return trips;
  }

  @Override
  public void setCacheElement(CacheElement cacheElement) {
    this.cacheElement = cacheElement;
  }

  public void setScrollRequestBackwardContext(final String scrollRequestBackwardContext) {
    this.scrollRequestBackwardContext = scrollRequestBackwardContext;
  }

  public void setScrollRequestForwardContext(final String scrollRequestForwardContext) {
    this.scrollRequestForwardContext = scrollRequestForwardContext;
  }

  /**
   * Replacing the list with null makes isEmpty, getFirstTrip and toString throw
   * NullPointerException.
   */
  public void setTrips(final List<Trip> trips) {
    this.trips = trips;
  }

}
