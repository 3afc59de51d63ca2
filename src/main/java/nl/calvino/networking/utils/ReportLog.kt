/*
 * Keeps a bounded, time-limited list of log entries. Each addEntry call appends one entry, drops
 * the oldest once the list holds more than 2048, and then removes entries older than thirty
 * minutes before the new entry's timestamp.
 */
package nl.calvino.networking.utils

import java.util.LinkedList

class ReportLog {
    private val entryList = LinkedList<ReportLogEntry>()

    /**
     * Returns the backing list itself, so readers see later additions and removals.
     */
    val entries: List<ReportLogEntry>
        get() = entryList

    @Synchronized
    fun addEntry(timestamp: Long, conversationId: String?, line: String?) {
        entryList.add(ReportLogEntry(timestamp, conversationId, line))
        if (entryList.size > MAX_SIZE) {
            entryList.removeAt(0)
        }
        // Expiry is measured against the incoming timestamp and only ever inspects the head. The
        // new entry's timestamp is never below now minus the window, so the loop stops at it at
        // the latest and never empties the list.
        expire(timestamp)
    }

    private fun expire(now: Long) {
        val expire = now - EXPIRATION_TIME
        while (entryList[0].timestamp < expire) {
            entryList.removeAt(0)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val report = o as ReportLog

        return entryList == report.entryList
    }

    override fun hashCode(): Int {
        return entryList.hashCode()
    }

    override fun toString(): String {
        return "ReportLog{" +
                "entries=" + entryList +
                '}'
    }

    companion object {
        private const val MAX_SIZE = 2048
        /**
         * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
         */
        private const val EXPIRATION_TIME = (30 * 60 * 1000).toLong()
    }
}
