/*
 * Turns a setting into a toggle row, reusing its body string as the content description, while the
 * caller supplies the state and the change callback.
 */
package nl.dortaren.travelplanner.settings

import nl.dortaren.travelplanner.bookerPlannerBase.NsiToggleItem

fun SettingItem.mapToNsiToggleItem(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit): NsiToggleItem = NsiToggleItem(
    title = title,
    body = body,
    checked = checked,
    enabled = enabled,
    contentDescription = body,
    onCheckedChange = onCheckedChange
)
