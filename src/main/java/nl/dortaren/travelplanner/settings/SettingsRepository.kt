/*
 * Declares the settings operations: sending analytics events, and reading and suspend-writing the
 * action perspective toggle.
 */
package nl.dortaren.travelplanner.settings

interface SettingsRepository {
    fun fireAnalyticsEvent(category: String, action: String, value: String)
    suspend fun setActionPerspectiveEnabled(isChecked: Boolean)
    fun isActionPerspectiveEnabled(): Boolean
}
