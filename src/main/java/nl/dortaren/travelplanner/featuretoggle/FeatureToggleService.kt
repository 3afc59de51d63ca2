/*
 * Thin layer over Preferences through which the toggle screen reads Feature states and sends
 * switch changes.
 */
package nl.dortaren.travelplanner.featuretoggle

import nl.dortaren.travelplanner.configuration.Preferences

class FeatureToggleService(private val preferences: Preferences) {

    fun isFeatureSupported(feature: Feature): Boolean {
        return preferences.isFeatureSupported(feature)
    }

    fun updateFeature(featureEnum: Feature, value: Boolean) {
    }
}
