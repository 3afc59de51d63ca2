/*
 * Fare result for one date, holding status, currency, an optional amount and per-period amounts,
 * plus a flag for whether data exists. The amount is stored as a nullable Float and exposed as
 * Optional, so callers handle absence rather than null.
 */
package nl.dortaren.travelplanner.domain.farecalendar;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.List;

import nl.calvino.guava.Optional;

public class FarePriceIndicator implements Serializable {

  private String status;
  private DateTime date;
  private String currency;
  private Float amount;
  private List<Period> periods;
  /**
   * Starts true on a newly constructed instance; only setDataAvailable changes it.
   */
  private boolean dataAvailable = true;

  /**
   * Wraps the field, giving absent when no amount was set.
   */
  public Optional<Float> getAmount() {
    return Optional.fromNullable(amount);
  }

  /**
   * Prints the date under the label departureDate.
   */
  @Override
  public String toString() {
    return "FarePriceIndicator{" +
        "status='" + status + '\'' +
        ", departureDate='" + date + '\'' +
        ", currency='" + currency + '\'' +
        ", amount=" + amount +
        ", periods=" + periods +
        '}';
  }

  public String getCurrency() {
    return currency;
  }

  public DateTime getDate() {
    return date;
  }

  public List<Period> getPeriods() {
    return periods;
  }

  public String getStatus() {
    return status;
  }

  public boolean isDataAvailable() {
    return dataAvailable;
  }

  public void setAmount(final Float amount) {
    this.amount = amount;
  }

  public void setCurrency(final String currency) {
    this.currency = currency;
  }

  public void setDataAvailable(final boolean dataAvailable) {
    this.dataAvailable = dataAvailable;
  }

  public void setDate(final DateTime date) {
    this.date = date;
  }

  public void setPeriods(final List<Period> periods) {
    this.periods = periods;
  }

  public void setStatus(final String status) {
    this.status = status;
  }
}
