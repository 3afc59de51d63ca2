package nl.dortaren.travelplanner.domain.departuretimes;

import hirondelle.date4j.DateTime;

import nl.calvino.guava.Optional;
import nl.dortaren.travelplanner.domain.travelplanner.Product;

/**
 * What a departure and an arrival on a station board share: time, delay, track, train and the
 * reference to its journey details (null when the train has none).
 */
public abstract class DepartureArrival {

  private DateTime plannedDateTime;
  private Integer delayInMinutes;
  private String plannedTrack;
  private String actualTrack;
  private boolean cancelled;
  private Product product;
  private String journeyDetailRef;

  public DateTime getPlannedDateTime() {
    return plannedDateTime;
  }

  public Optional<Integer> getDelayInMinutes() {
    return Optional.fromNullable(delayInMinutes);
  }

  public Optional<String> getActualTrack() {
    return Optional.fromNullable(actualTrack);
  }

  public String getTrackActualIfExistsOtherwisePlanned() {
    return actualTrack != null ? actualTrack : plannedTrack;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public Product getProduct() {
    return product;
  }

  public String getJourneyDetailRef() {
    return journeyDetailRef;
  }
}
