package nl.dortaren.travelplanner.util.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

import java.util.Calendar;

import nl.dortaren.travelplanner.util.Versions;
import nl.calvino.logger.LogUtil;

/**
 * AlarmScheduler  is the pure wrapper for the {@link AlarmManager} class,
 * AlarmManager.setExact() is available only in KitKat and newer ones, while older ones
 * still use the the AlarmManager.set() method, that is wrapped here.
 */
public final class AlarmScheduler {

    private AlarmScheduler() {
    }

    /**
     * Schedules a new wakeup one-time alarm.
     *
     * @param am            AlarmManager system instance.
     * @param triggerTimeMs The scheduled time in milliseconds of the alarm.
     * @param pi            The PendingIntent to execute at alarm.
     */
    public static void setAlarm(final AlarmManager am,
                                final long triggerTimeMs,
                                final PendingIntent pi) {


        //Log current time and scheduled time, for debug and checking purposes
        LogUtil.d("Alarm", "current time " + Calendar.getInstance().getTime().getTime());
        LogUtil.d("Alarm", "scheduled time " + triggerTimeMs);

        // From KitKat on, set() may be deferred and batched by the system, so setExact is used to
        // keep the trigger time. Both calls use RTC_WAKEUP: triggerTimeMs is wall-clock epoch
        // milliseconds, and the device wakes for it.
        if (Versions.isKitkatOrNewer()) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMs, pi);
        } else {

            am.set(AlarmManager.RTC_WAKEUP, triggerTimeMs, pi);
        }
    }
}
