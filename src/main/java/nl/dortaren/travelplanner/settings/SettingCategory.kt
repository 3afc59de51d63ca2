/*
 * Lists the settings categories, each holding the string resource id of its heading.
 */
package nl.dortaren.travelplanner.settings

import nl.calvino.components.R

enum class SettingCategory(val categoryName: Int) {
    PRIVACY(R.string.settings_privacycategory_title),
    NOTIFICATIONS(R.string.settings_notificationcategory_title)
}
