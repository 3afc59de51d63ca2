/*
 * Lets code refer to TravelerFormatter by the shorter name TravelerFormat.
 */
package nl.calvino.mobile.android.booker.travelers.format

typealias TravelerFormat = nl.calvino.mobile.android.booker.travelers.format.TravelerFormatter
