/*
 * Collects free-form string diagnostics for a report in a HashMap. The public constants are the
 * key names callers use with addData and getData. Equality and hashing come from the map contents
 * alone.
 */
package nl.calvino.mobile.report;

import java.util.HashMap;
import java.util.Map;

public class ReportData {

	public static final String REGISTRATION_ID = "registrationId";
	public static final String DEVICE_ID = "deviceId";
	public static final String LANGUAGE = "language";
	public static final String LANGUAGE_CODE = "languageCode";
	public static final String STAGE = "stage";

	public static final String APP_VERSION = "appVersion";
	public static final String APP_ENVIRONMENT = "appEnvironment";
	public static final String DEVICE_MODEL = "deviceModel";
	public static final String DEVICE_MANUFACTURER = "deviceManufacturer";
	public static final String ANDROID_VERSION = "androidVersion";

	public static final String BOOKINGS = "bookings";
	public static final String BOOKINGS_CACHE_DATE = "bookingsCacheDate";

	public static final String SAVED_TRIPS = "savedTrips";

	public static final String BOOKING_DETAILS = "bookingDetails";

	public static final String BOOKING_ERROR = "bookingError";

	/**
	 * The map is created once and never replaced, so every reader of getData() sees later
	 * additions.
	 */
	private final Map<String, String> data = new HashMap<>();

	/**
	 * Adding a key that is already present overwrites its earlier value.
	 */
	public void addData(String key, String value) {
		data.put(key, value);
	}

	/**
	 * Returns the internal map itself, so changes made through it alter this object and its
	 * equality.
	 */
	public Map<String, String> getData() {
		return data;
	}

	/**
	 * Returns null when no value was stored under the name.
	 */
	public String getData(String name) {
		return data.get(name);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReportData data1 = (ReportData) o;
		return data.equals(data1.data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return "ReportData{" +
			"data=" + data +
			'}';
	}

}
