/*
 * Implements EventTracker by forwarding each call, with its arguments unchanged, to the matching
 * TrackerUtil function.
 */
package nl.calvino.mobile.android.tracker

import nl.dortaren.travelplanner.tracker.TrackerUtil

class ProductionEventTracker : EventTracker {
    override fun countEvent(category: String, action: String?, label: String?, value: Long?) {
        TrackerUtil.countEvent(category, action, label, value)
    }

    override fun countErrorEvent(category: String, action: String?) {
        TrackerUtil.countErrorEvent(category, action)
    }
}
