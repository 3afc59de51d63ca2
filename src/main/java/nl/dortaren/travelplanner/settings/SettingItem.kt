/*
 * Lists the settings that appear as toggles; each entry pairs a title and a body string resource
 * id, which mapToNsiToggleItem passes on.
 */
package nl.dortaren.travelplanner.settings

import nl.calvino.components.R

enum class SettingItem(val title: Int, val body: Int) {
    ACTION_PERSPECTIVE(R.string.settings_actionperspective_title, R.string.settings_actionperspective_body),

    COOKIES(R.string.settings_cookies_title, R.string.settings_cookies_body),

    CALAMITY(R.string.settings_calamity_title, R.string.settings_calamity_body)
}
