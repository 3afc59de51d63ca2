/*
 * Implements EventTracker with empty bodies, so counted events are dropped.
 */
package nl.calvino.mobile.android.tracker

class DummyEventTracker : EventTracker {
    override fun countEvent(category: String, action: String?, label: String?, value: Long?) {}
    override fun countErrorEvent(category: String, action: String?) {}
}
