/*
 * One time slot's fare, with a nullable amount exposed as an Optional that is absent when unset.
 */
package nl.dortaren.travelplanner.domain.farecalendar;

import java.io.Serializable;

import nl.calvino.guava.Optional;

public class Period implements Serializable {
  /**
   * Kept as raw text; nothing here parses it.
   */
  private String time;
  private Float amount;

  @Override
  public String toString() {
    return "Period{" +
        "time='" + time + '\'' +
        ", amount=" + amount +
        '}';
  }

  public Optional<Float> getAmount() {
    return Optional.fromNullable(amount);
  }

  public String getTime() {
    return time;
  }

  public void setAmount(final Float amount) {
    this.amount = amount;
  }

  public void setTime(final String time) {
    this.time = time;
  }

}
