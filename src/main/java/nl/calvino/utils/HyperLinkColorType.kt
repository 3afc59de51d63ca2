package nl.calvino.utils

/**
 * Either a resolved color value or a color resource id still to be resolved.
 */
sealed class HyperLinkColorType {
    data class LinkColor(val color : Int) : HyperLinkColorType() // link color value
    data class LinkColorRes(val colorRes : Int) : HyperLinkColorType() // link color resource
}
