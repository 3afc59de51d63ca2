/*
 * Event posted on the EventBus when a month header is tapped, carrying that month's number.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

public class FareCalendarMonthSelectedEvent {

    private int month;

    public FareCalendarMonthSelectedEvent(final int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }
}
