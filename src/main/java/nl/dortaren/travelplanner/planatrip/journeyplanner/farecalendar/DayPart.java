/*
 * Lists three day parts, each with a start hour, an interval value and the string resource for its
 * label. The values are fixed per constant and exposed through getters only.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import nl.dortaren.travelplanner.R;

public enum DayPart {
    MORNING(5, 420, R.string.farecalendar_morning), AFTERNOON(12,360, R.string.farecalendar_afternoon), EVENING(18, 660, R.string.farecalendar_evening);

    private final int startHour;
    private final int interval;
    private int stringResource;

    DayPart(int startHour, int interval, int stringResource) {
        this.startHour = startHour;
        this.interval = interval;
        this.stringResource = stringResource;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getInterval() {
        return interval;
    }

    public int getStringResource() {
        return stringResource;
    }
}
