/*
 * Carries the day part chosen in FareCalendarDayPartsView's tabs to
 * FareCalendarConnectionsActivity over the event bus.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

public class FareCalendarDayPartSelectedEvent {
    private DayPart dayPart;

    public FareCalendarDayPartSelectedEvent(DayPart dayPart) {
        this.dayPart = dayPart;
    }

    public DayPart getDayPart() {
        return dayPart;
    }
}
