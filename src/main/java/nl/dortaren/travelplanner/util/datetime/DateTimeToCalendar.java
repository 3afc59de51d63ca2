package nl.dortaren.travelplanner.util.datetime;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import java.util.Calendar;

import nl.calvino.guava.Optional;

public class DateTimeToCalendar {

    /**
     * Converts a DateTime to a Calendar. The offset is in minutes and is subtracted: an offset of
     * 60 moves the result back one hour.
     */
    public static Calendar convert(DateTime date, Optional<Integer> offset) {
        Calendar calendar = Calendar.getInstance();

        // Force the date to UTC as the calendar will be using the system default timezone
        calendar.setTimeInMillis(date.getMilliseconds(TimeZone.getTimeZone("UTC")));

        if (offset.isPresent()) {
            calendar.add(Calendar.MINUTE, -offset.get());
        }
        return calendar;
    }

}
