/*
 * Contract for counting tracked events, with optional label and value, and error events.
 */
package nl.calvino.mobile.android.feature.booker.tracker

interface EventTracker {
    fun countEvent(category: String, action: String, label: String? = null, value: Long? = null)
    fun countErrorEvent(category: String, action: String)
}
