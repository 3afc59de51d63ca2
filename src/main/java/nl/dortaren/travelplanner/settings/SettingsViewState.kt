/*
 * Immutable snapshot of the settings screen, replaced through copy on each change.
 */
package nl.dortaren.travelplanner.settings

data class SettingsViewState(
    val privacyIsEnabled: Boolean,
    val calamityIsEnabled: Boolean,
    val actionPerspective: ActionPerspectiveSwitchState
) {
    /**
     * switchEnabled defaults to true, so the initial state starts usable.
     */
    data class ActionPerspectiveSwitchState(
        val switchEnabled: Boolean = true,
        val actionPerspectiveIsEnabled: Boolean,
    )
}
