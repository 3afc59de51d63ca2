/*
 * Screen state of the privacy disclaimer: two opt-in switches and whether the calamity feature is
 * supported.
 */
package nl.dortaren.travelplanner.blueconic

data class PrivacyDisclaimerUiModel(
    val isPersonalisationEnabled: Boolean,
    val isCalamityEnabled: Boolean,
    val isCalamityMessageSupported: Boolean,
)
