/*
 * Publishes the constructor's message URL as a loaded UI state once, at construction, then turns
 * button clicks and back presses into navigation events. The next-best-action type picks both the
 * button title resource and the navigation target, so the label and destination stay in step. The
 * optional action URL is read only for travel updates.
 */
package nl.calvino.mobile.android.calamity

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.components.R
import nl.calvino.external.NextBestActionType
import nl.calvino.mobile.android.util.SingleLiveEvent

class CalamityDetailViewModel(
    messageUrl: String,
    private val nextBestActionUrl: String?,
    private val nextBestActionType: NextBestActionType
) : ViewModel() {

    private val navigationLiveData = SingleLiveEvent<CalamityDetailNavigationState>()
    val navigationState: LiveData<CalamityDetailNavigationState> = navigationLiveData

    private val uiStateLiveData = MutableLiveData<CalamityDetailUiState>()
    val uiState: LiveData<CalamityDetailUiState> = uiStateLiveData

    init {
        // Set in init, so an observer gets the loaded state as soon as it subscribes. The title
        // lookup can read nextBestActionType here because constructor properties are assigned
        // before init runs.
        uiStateLiveData.value =
            CalamityDetailUiState.Loaded(CalamityDetailUiState.CalamityDetailInfo(messageUrl, getActionButtonTitle()))
    }

    @StringRes
    private fun getActionButtonTitle(): Int {
        // A when expression over the enum with no else branch, so adding a NextBestActionType
        // value stops compilation until it gets a title here and a target below.
        return when (nextBestActionType) {
            NextBestActionType.PLANNER -> R.string.calamity_detail_button_title_travel_planner
            NextBestActionType.SERVICE_CENTER -> R.string.calamity_detail_button_title_service_center
            NextBestActionType.TRAVEL_UPDATES -> R.string.calamity_detail_button_title_travel_update
        }
    }

    fun onNextBestActionClick() {
        navigationLiveData.value = when (nextBestActionType) {
            NextBestActionType.PLANNER -> CalamityDetailNavigationState.Planner
            NextBestActionType.SERVICE_CENTER -> CalamityDetailNavigationState.ServiceCenter

            // Without a travel update link, fall back to the planner
            NextBestActionType.TRAVEL_UPDATES ->
                if (nextBestActionUrl != null) {
                    // The smart cast to non-null holds because nextBestActionUrl is a private val.
                    CalamityDetailNavigationState.TravelUpdate(nextBestActionUrl)
                } else {
                    CalamityDetailNavigationState.Planner
                }
        }
    }

    fun onBackPressed() {
        // Back is also routed through the navigation stream rather than handled directly, so the
        // observer decides how to leave.
        navigationLiveData.value = CalamityDetailNavigationState.NavigateBack
    }
}
