package nl.dortaren.travelplanner.domain.bookings;

import java.io.Serializable;

/**
 * One ticket of a booking record: the passenger it is for, its seat and its barcode (Base64).
 */
public class Ticket implements Serializable {

  private String passenger;
  private String coach;
  private String seat;
  private String barcode;

  public String getPassenger() {
    return passenger;
  }

  public String getCoach() {
    return coach;
  }

  public String getSeat() {
    return seat;
  }

  public String getBarcode() {
    return barcode;
  }
}
