/*
 * Declares read and write access to privacy disclaimer and calamity flags; only the calamity
 * setter suspends.
 */
package nl.dortaren.travelplanner.blueconic.repository

interface PrivacyRepository {
    fun isPrivacyDisclaimerAccepted(): Boolean
    fun setPrivacyDisclaimerAccepted(value: Boolean)
    fun isDisclaimerConfirmed(): Boolean
    fun setDisclaimerConfirmed(value: Boolean)
    /**
     * Has no matching setter.
     */
    fun isOldDisclaimerConfirmed(): Boolean
    fun isCalamityEnabled(): Boolean
    suspend fun setCalamityEnabled(isChecked: Boolean)

}
