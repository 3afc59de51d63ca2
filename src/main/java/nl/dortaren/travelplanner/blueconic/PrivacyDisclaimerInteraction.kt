package nl.dortaren.travelplanner.blueconic

interface PrivacyDisclaimerInteraction {
    /**
     * Occurs when clicked to Personalisation opt in toggle button
     * @param checked opt in is checked or not
     */
    fun onPersonalisationOptInToggleClicked(checked: Boolean)

    /**
     * Occurs when clicked to Calamity opt in toggle button
     * @param checked opt in is checked or not
     */
    fun onCalamityOptInToggleClicked(checked: Boolean)

    /**
     * Occurs when the save button is clicked; the activity then saves the privacy settings.
     */
    fun onSaveClicked()
}
