/*
 * Holds the settings screen's switch state and turns each toggle into a repository write. The
 * starting state is read synchronously from both repositories in init. Each handler then launches
 * a coroutine in viewModelScope that writes to a repository first and only afterwards updates the
 * state flow. Privacy and calamity changes also fire an analytics event, and only a privacy change
 * emits a one-off event on the shared event flow.
 */
package nl.dortaren.travelplanner.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository

class SettingsViewModel(
    private val privacyRepository: PrivacyRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _settingsViewStateFlow: MutableStateFlow<SettingsViewState>

    init {
        _settingsViewStateFlow = MutableStateFlow(
            SettingsViewState(
                privacyIsEnabled = privacyRepository.isPrivacyDisclaimerAccepted(),
                calamityIsEnabled = privacyRepository.isCalamityEnabled(),
                actionPerspective = SettingsViewState.ActionPerspectiveSwitchState(
                    actionPerspectiveIsEnabled = settingsRepository.isActionPerspectiveEnabled()
                )
            )
        )
    }

    val settingsViewStateFlow: StateFlow<SettingsViewState> = _settingsViewStateFlow.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has received it.
     */
    private val _settingsEventFlow = MutableSharedFlow<SettingsEvents>()
    val settingsEventFlow = _settingsEventFlow.asSharedFlow()

    fun onPrivacyChanged(isChecked: Boolean) {
        viewModelScope.launch {
            // change privacy setting
            privacyRepository.setPrivacyDisclaimerAccepted(isChecked)

            // fire analytics
            settingsRepository.fireAnalyticsEvent(
                "privacy",
                "changePrivacy",
                if (isChecked) "accept" else "deny"
            )

            // notify viewState
            _settingsViewStateFlow.update {
                // Runs only after the repository write and the analytics call return, so a throw
                // in either leaves the shown state unchanged and skips the event.
                it.copy(privacyIsEnabled = isChecked)
            }

            _settingsEventFlow.emit(SettingsEvents.OnPrivacyChanged(isChecked))
        }
    }

    fun onActionPerspectiveChanged(isChecked: Boolean) {
        viewModelScope.launch {
            // Greys out the switch for the duration of the write so the UI can block another
            // toggle mid-write.
            _settingsViewStateFlow.update {
                it.copy(actionPerspective = it.actionPerspective.copy(switchEnabled = false))
            }

            settingsRepository.setActionPerspectiveEnabled(
                isChecked = isChecked
            )

            // Re-enables the switch and stores the new value in a single update, so observers
            // never see an enabled switch with the old value.
            _settingsViewStateFlow.update {
                it.copy(
                    actionPerspective = it.actionPerspective.copy(
                        switchEnabled = true,
                        actionPerspectiveIsEnabled = isChecked
                    )
                )
            }
        }
    }

    /**
     * Same write, analytics and state order as privacy, but no event is emitted.
     */
    fun onCalamityChanged(isChecked: Boolean) {
        viewModelScope.launch {
            // change calamity setting
            privacyRepository.setCalamityEnabled(isChecked)

            // fire analytics
            settingsRepository.fireAnalyticsEvent(
                "calamity",
                "changeCalamity",
                if (isChecked) "accept" else "deny"
            )

            // notify viewState
            _settingsViewStateFlow.update {
                it.copy(
                    calamityIsEnabled = isChecked
                )
            }
        }
    }

    /**
     * Events carry one-off notifications that are not part of the persistent view state.
     */
    interface SettingsEvents {
        data class OnPrivacyChanged(
            val newValue: Boolean
        ) : SettingsEvents
    }
}
