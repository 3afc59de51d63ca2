/*
 * Keeps a rolling list of timestamped log entries for reports. Each addEntry appends, trims the
 * list to at most 2048 entries and then drops head entries older than 30 minutes before the new
 * entry's timestamp. addEntry is synchronized, but getEntries returns the live list without
 * locking.
 */
package nl.calvino.mobile.report;

import java.util.LinkedList;
import java.util.List;
import nl.calvino.networking.utils.ReportLogEntry;

import nl.calvino.networking.utils.ReportLogEntry;

public class ReportLog {

	private static final int MAX_SIZE = 2048;
	private static final long EXPIRATION_TIME = 30 * 60 * 1000; // 30 minutes

	private final List<ReportLogEntry> entries = new LinkedList<>();

	public List<ReportLogEntry> getEntries() {
		return entries;
	}

	public synchronized void addEntry(long timestamp, String year, String day) {
		entries.add(new ReportLogEntry(timestamp, year, day));

		if (entries.size() > MAX_SIZE) {
			entries.remove(0);
		}

		expire(timestamp);
	}

	/**
	 * Only called from addEntry, after an append. The new entry's timestamp equals time and is
	 * never below time - 1,800,000, so the loop stops at that entry at the latest and never
	 * empties the list. For time = 3,600,000 the cutoff is 1,800,000. Removal is only from the
	 * head, so it stops at the first entry at or past the cutoff.
	 */
	private void expire(long time) {
		long compare = time - EXPIRATION_TIME;
		while (entries.get(0).getTimestamp() < compare) {
			entries.remove(0);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReportLog log = (ReportLog) o;
		return entries.equals(log.entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return "ReportLog{" +
			"entries=" + entries +
			'}';
	}

}
