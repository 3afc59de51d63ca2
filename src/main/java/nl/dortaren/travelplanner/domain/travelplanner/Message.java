/*
 * Notice with heading, lead, body, type and validity window. The window values are kept as raw
 * strings and converted on each getter call into a new date4j DateTime, so an unset value yields
 * absent instead of null and no DateTime is cached.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import hirondelle.date4j.DateTime;

import java.io.Serializable;

import nl.calvino.guava.Optional;

public class Message implements Serializable {

  /**
   * Public constant string; nothing in this class reads it.
   */
  public static final String MESSAGE = "Message";

  private String id;
  private String head;
  private String lead;
  private String text;
  private MessageType type;
  private String startDate;
  private String endDate;
  private String startTime;
  private String endTime;

  /**
   * The same null-to-absent rule applies to the three date getters below.
   */
  public Optional<DateTime> getStartDate() {
    if (startDate == null) {
      return Optional.absent();
    } else {
      return Optional.of(new DateTime(startDate));
    }
  }

  public Optional<DateTime> getEndDate() {
    if (endDate == null) {
      return Optional.absent();
    } else {
      return Optional.of(new DateTime(endDate));
    }
  }

  public Optional<DateTime> getStartTime() {
    if (startTime == null) {
      return Optional.absent();
    } else {
      return Optional.of(new DateTime(startTime));
    }
  }

  public Optional<DateTime> getEndTime() {
    if (endTime == null) {
      return Optional.absent();
    } else {
      return Optional.of(new DateTime(endTime));
    }
  }

  public String getHead() {
    return head;
  }

  public String getId() {
    return id;
  }

  public String getLead() {
    return lead;
  }

  public String getText() {
    return text;
  }

  public MessageType getType() {
    return type;
  }
}
