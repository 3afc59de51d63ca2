/*
 * Supplies the current moment as a Date through one replaceable method.
 */
package nl.calvino.mobile.clock;

import java.util.Date;

public interface Clock {

	Date getNow();

}
