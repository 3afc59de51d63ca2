package nl.dortaren.travelplanner.util;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.calvino.components.R;

public class DelayFormatter {

    /**
     * Transforms delay minutes to human readable text
     * @param delay integer value of the delay
     * @return 7 min. (also handles hours and singulars)
     */
    public static String format(int delay) {
        // Example: 125 gives 2 hours and 5 minutes. Negative delays give negative parts, e.g. -65
        // gives -1 and -5.
        final int hours = delay / 60;
        final int minutes = delay % 60;

        final StringBuilder stringBuilder = new StringBuilder();

        // Hours are left out when zero, but minutes always print, so 120 shows the hours followed
        // by 0 minutes.
        if (hours != 0) {
            stringBuilder.append(hours).append(InternationalApplication.getAppContext().getString(R.string.hour_short)).append(" ");
        }

        return stringBuilder.append(minutes).append(InternationalApplication.getAppContext().getString(R.string.minute_short)).toString();
    }

    /**
     * Transforms delay minutes to human readable text, but a little more wordy.
     * @param delay integer value of the delay
     * @return 2 uur 5 minuten (also handles singulars)
     */
    public static String formatLong(int delay) {
        final int hours = delay / 60;
        final int minutes = delay % 60;

        final StringBuilder stringBuilder = new StringBuilder();

        if (hours != 0) {
            // The singular string is used only for exactly 1. Zero and every other count use the
            // plural.
            stringBuilder.append(hours).append(" ").append(
                    InternationalApplication.getAppContext().getString(hours == 1 ? R.string.hour_long : R.string.hours_long)).append(" ");
        }

        // Same rule for minutes: 1 is singular, 0 and 2 and up are plural.
        return stringBuilder.append(minutes).append(" ").append(
                InternationalApplication.getAppContext().getString(minutes == 1 ? R.string.minute_long : R.string.minutes_long)).toString();
    }
}
