package nl.dortaren.travelplanner.domain.bookings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The tickets booked together in one booking record.
 */
public class Record implements Serializable {

  private List<Ticket> tickets = new ArrayList<>();

  public List<Ticket> getTickets() {
    return tickets;
  }
}
