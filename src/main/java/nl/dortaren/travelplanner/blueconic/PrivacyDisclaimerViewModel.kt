/*
 * Starts from the stored opt-ins and feature support, and edits a copy of that state on each
 * checkbox change. Only onSavePrivacySettings writes to the repository, and it then emits a
 * navigation event.
 */
package nl.dortaren.travelplanner.blueconic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature

/**
 * Holds the two opt-ins of the disclaimer until save; only then are they stored and the disclaimer
 * marked as confirmed.
 */
class PrivacyDisclaimerViewModel(
    private val privacyRepository: PrivacyRepository,
    preferences: Preferences,
) : ViewModel() {

    /**
     * Read once at construction, so later changes in the repository are not reflected here.
     */
    private val uiState = MutableLiveData(
        PrivacyDisclaimerUiModel(
            isPersonalisationEnabled = privacyRepository.isPrivacyDisclaimerAccepted(),
            isCalamityEnabled = privacyRepository.isCalamityEnabled(),
            isCalamityMessageSupported = preferences.isFeatureSupported(Feature.CALAMITY_MESSAGE),
        )
    )
    val uiStateObservable: LiveData<PrivacyDisclaimerUiModel> = uiState

    private val navigation = MutableLiveData<PrivacyDisclaimerNavigationState>()
    val navigationObservable: LiveData<PrivacyDisclaimerNavigationState> = navigation

    fun onPersonalisationCheckedChanged(checked: Boolean) {
        // copy replaces only this field, so the other opt-in and the support flag stay as they
        // were.
        uiState.value = uiState.value?.copy(isPersonalisationEnabled = checked)
    }

    fun onCalamityCheckedChanged(checked: Boolean) {
        // Same as the personalisation toggle: nothing is stored until save.
        uiState.value = uiState.value?.copy(isCalamityEnabled = checked)
    }

    fun onSavePrivacySettings() {
        // The values stored are those at the moment of the tap; later toggles don't alter this
        // save.
        val state = uiState.value ?: return
        viewModelScope.launch {
            privacyRepository.setPrivacyDisclaimerAccepted(state.isPersonalisationEnabled)
            privacyRepository.setDisclaimerConfirmed(true)
            // When the calamity feature is unsupported, its stored setting is left untouched,
            // whatever the checkbox shows.
            if (state.isCalamityMessageSupported) {
                privacyRepository.setCalamityEnabled(state.isCalamityEnabled)
            }
            // Set after the writes in this coroutine, so the screen moves on only once they have
            // been made.
            navigation.value = PrivacyDisclaimerNavigationState
        }
    }
}
