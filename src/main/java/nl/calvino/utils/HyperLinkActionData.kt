package nl.calvino.utils

import nl.calvino.components.R

/**
 * Click action, color and optional tag for one hyperlink; the color defaults to the ns_action_blue
 * resource.
 */
data class HyperLinkActionData(
    val onLinkClick : () -> Unit, // lambda to be executed on link click
    val linkColorType : HyperLinkColorType = HyperLinkColorType.LinkColorRes(colorRes = R.color.ns_action_blue), // color of the hyperlink if not provided default color is NS_ACTION_BLUE
    val actionName : String? = null // tag for action, which you can use to identify which action was called
)
