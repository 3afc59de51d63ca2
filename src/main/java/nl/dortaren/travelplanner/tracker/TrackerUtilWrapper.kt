/*
 * Forwards error events to TrackerUtil unchanged, with identical null handling.
 */
package nl.dortaren.travelplanner.tracker

/**
 * Wrapper around [TrackerUtil]
 */
object TrackerUtilWrapper {

    fun countErrorEvent(category: String?, action: String?) =
        TrackerUtil.countErrorEvent(category, action)

}
