/*
 * Holds one timestamped log line with an optional conversation id.
 */
package nl.calvino.networking.utils

class ReportLogEntry(
    var timestamp: Long,
    private var conversationId: String?,
    var message: String?
) {
    fun ReportLogEntry() {}

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val reportLogEntry = o as ReportLogEntry

        // Equality and hash use only timestamp and message, so two entries that differ only in
        // conversationId compare equal.
        return timestamp == reportLogEntry.timestamp && message == reportLogEntry.message
    }

    override fun hashCode(): Int {
        // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half, then
        // mixes in the message hash with factor 31.
        var result = (timestamp xor (timestamp ushr 32)).toInt()
        result = 31 * result + if (message != null) message.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ReportLogEntry{" +
                "timestamp=" + timestamp +
                ", conversationId=" + conversationId +
                ", message='" + message + '\''.toString() +
                '}'
    }
}
