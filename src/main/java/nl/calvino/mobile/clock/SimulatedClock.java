/*
 * Clock whose current time is held in a field and changes only when set or skipped, so callers see
 * a fixed, controllable time.
 */
package nl.calvino.mobile.clock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimulatedClock implements Clock {

	/**
	 * HH is the 24-hour field.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
	public static final SimulatedClock DISTANT_PAST = new SimulatedClock("2000-01-01 00:00");
	private Date now;

	public SimulatedClock() {
		now = new Date();
	}

	public SimulatedClock(final Date now) {
		this.now = now;
	}

	public SimulatedClock(final String now) {
		final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
		try {
			// Parsed in the default time zone; text not matching the pattern is rethrown as an
			// unchecked exception.
			this.now = dateFormat.parse(now);
		} catch (ParseException ex) {
			throw new RuntimeException(ex);
		}
	}


	public void setNow(Date now) {
		this.now = now;
	}

	/**
	 * A negative amount moves the clock back.
	 */
	public void skip(long milliseconds) {
		now = new Date(now.getTime() + milliseconds);
	}

	@Override
	public Date getNow() {
		// Returns a copy so callers cannot move this clock by mutating the result.
		return new Date(now.getTime());
	}

	@Override
	public String toString() {
		return "SimulatedClock{" +
				"now=" + now +
				'}';
	}

}
