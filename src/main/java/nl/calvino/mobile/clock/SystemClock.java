/*
 * Answers Clock with the system time, creating a new Date on every call, including inside
 * toString.
 */
package nl.calvino.mobile.clock;

import java.util.Date;

public class SystemClock implements Clock {

	@Override
	public Date getNow() {
		return new Date();
	}

	@Override
	public String toString() {
		return "SystemClock{" +
				"now=" + getNow() +
				'}';
	}
}
