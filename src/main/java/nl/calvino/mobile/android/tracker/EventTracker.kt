/*
 * Counts events by category and action, and error events separately; label and value default to
 * null.
 */
package nl.calvino.mobile.android.tracker

interface EventTracker {
    fun countEvent(
        category: String,
        action: String?,
        label: String? = null,
        value: Long? = null
    )

    fun countErrorEvent(category: String, action: String?)
}
