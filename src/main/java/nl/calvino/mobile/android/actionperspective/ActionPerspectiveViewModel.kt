/*
 * Runs a step-by-step message conversation loaded from a URL. On creation it fetches the info
 * through the repository, then pushes messages one at a time into LiveData until it reaches a
 * message that offers options. Selecting an option trims every message shown after the chosen one.
 * It then either appends the linked message or emits a helpdesk or delay-compensation state on the
 * StateFlow the screen observes. Closing those screens, or returning from web content, may emit a
 * delayed feedback prompt if the repository allows it, and a completed feedback form is recorded
 * per journey.
 */
package nl.calvino.mobile.android.actionperspective

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.tracker.ActionPerspectiveFeedbackHandler
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.util.LanguageRepository
import nl.calvino.mobile.api.models.actionperspective.ActionPerspectiveInfo
import nl.calvino.mobile.api.models.actionperspective.Message as ActionPerspectiveMessage
import nl.calvino.mobile.api.models.actionperspective.Option
import org.slf4j.LoggerFactory

class ActionPerspectiveViewModel(
    private val url: String,
    private val journeyId: String?,
    private val repository: ActionPerspectiveRepository,
    private val additionalMessageDelay: Long,
    private val actionPerspectiveFeedbackHandler: ActionPerspectiveFeedbackHandler,
    private val languageRepository: LanguageRepository
) :
    ViewModel() {

    private val addMessageData = MutableLiveData<ActionPerspectiveMessage>()
    private val removeMessagesData = MutableLiveData<List<ActionPerspectiveMessage>>()
    private val viewStateLiveData = MutableLiveData<ActionPerspectiveViewState>()
    /**
     * Has no replay, so a navigation event emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val _navigationEventFlow = MutableSharedFlow<ActionPerspectiveNavigationState>()
    private val _actionPerspectiveStateFlow =
        MutableStateFlow<ActionPerspectiveState>(ActionPerspectiveState.None)

    /**
     * Holds the messages in the order the view was told to show them. removeChildren depends on
     * this order, so additions must go through showMessage.
     */
    private val activeMessages = ArrayList<ActionPerspectiveMessage>()
    /**
     * Counts retry clicks only, so the first failure is shown with no link. For example, the
     * failure after the third retry has 3 >= 3, so the error view shows the helpdesk link.
     */
    private var numberOfRetries = 0
    private var additionalFeedbackTrackerParams: List<TrackerParam>? = null

    val addMessageObservable: LiveData<ActionPerspectiveMessage>
        get() = addMessageData
    val removeMessagesObservable: LiveData<List<ActionPerspectiveMessage>>
        get() = removeMessagesData
    val viewStateObservable: LiveData<ActionPerspectiveViewState>
        get() = viewStateLiveData
    val navigationEventFlow: SharedFlow<ActionPerspectiveNavigationState>
        get() = _navigationEventFlow
    val actionPerspectiveStateStateFlow: StateFlow<ActionPerspectiveState>
        get() = _actionPerspectiveStateFlow

    var scrollToEnd = false
    private var info: ActionPerspectiveInfo? = null

    /**
     * Both fields are set on every selection, including options whose value is null or
     * unrecognised.
     */
    internal var selectedMessage: ActionPerspectiveMessage? = null
    internal var selectedOption: Option? = null

    init {
        loadInfo(url)
    }

    fun optionSelected(message: ActionPerspectiveMessage, option: Option) {
        // Trims the later branch before anything new is appended, so the new message lands
        // directly after the chosen one.
        removeChildren(message)
        // Clears any earlier helpdesk, feedback or compensation state before a new one may be
        // emitted below.
        viewModelScope.launch { _actionPerspectiveStateFlow.emit(ActionPerspectiveState.None) }
        scrollToEnd = true
        val optionValue = option.value
        selectedMessage = message
        selectedOption = option
        when {
            optionValue == null -> {
                LOGGER.info("Cannot handle option ${option.title}")
            }

            optionValue.startsWith(ACTION_PERSPECTIVE_PREFIX_MESSAGE) -> {
                val statusId = optionValue.substring(ACTION_PERSPECTIVE_PREFIX_MESSAGE.length)
                showMessageById(statusId)
            }

            optionValue.startsWith(SERVICE_DESK_PREFIX_MESSAGE) -> {
                val dnr = getDnrFromUrl(optionValue)
                openServiceDeskPage(dnr)
            }

            optionValue.startsWith(DELAY_COMPENSATION_PREFIX_MESSAGE) -> {
                openDelayCompensationPage()
            }

            else -> {
                LOGGER.info("Cannot handle option ${option.title}: $optionValue")
            }
        }
        // Reported for every selection, whichever branch ran, including unhandled options.
        actionPerspectiveFeedbackHandler.actionPerspectiveInteractionHappened()
    }

    fun openHelpdesk() {
        // Searches every loaded message, not only shown ones. If no service-desk option exists,
        // the helpdesk state is still emitted, with a null dnr.
        val url = findFirstServiceDeskUrl()
        val dnr = getDnrFromUrl(url)
        openServiceDeskPage(dnr)
    }

    fun onErrorRetryButtonClick() {
        numberOfRetries++
        loadInfo(url)
    }

    private fun onHelpdeskResult() {
        showFeedbackMessageIfNeeded()
    }

    fun onWebResult() {
        showFeedbackMessageIfNeeded()
    }

    fun onActionPerspectiveClose() {
        // Checked before the reset below, because the reset replaces the value this test reads.
        if (_actionPerspectiveStateFlow.value is ActionPerspectiveState.Helpdesk) {
            onHelpdeskResult()
        }
        if (_actionPerspectiveStateFlow.value.isBottomSheet) {
            viewModelScope.launch { _actionPerspectiveStateFlow.emit(ActionPerspectiveState.None) }
        }
    }

    private fun loadInfo(url: String) {
        viewModelScope.launch {
            try {
                viewStateLiveData.value = ActionPerspectiveViewState.Loading(true)
                // Any exception here or in showInitialMessages ends in the Error state.
                // Loading(false) is set only after the opening messages and their delays are done.
                val result = repository.loadInfo(url)
                info = result.actionPerspectiveInfo
                val analyticsContext = result.analyticsContext
                additionalFeedbackTrackerParams =
                    analyticsContext.map { TrackerParam(it.key, it.value) }
                showInitialMessages()
                viewStateLiveData.value = ActionPerspectiveViewState.Loading(false)
            } catch (e: Exception) {
                viewStateLiveData.value =
                    ActionPerspectiveViewState.Error(showLink = this@ActionPerspectiveViewModel.showHelpDeskLink)
            }
        }
    }

    // Shows messages one by one until a message with options is reached
    private suspend fun showInitialMessages() {
        // Non-null because loadInfo assigns info just before calling this.
        val info = info!!
        // For example, with messages A (no options), B (options) and C: A is shown, then the
        // delay, then B is shown and the loop stops. C can then only be reached by id.
        for (message in info.messages) {
            showMessage(message)
            if (message.options.isNotEmpty()) {
                break
            }
            delay(additionalMessageDelay)
        }
    }

    private val showHelpDeskLink: Boolean
        get() = numberOfRetries >= SHOW_HELPDESK_LINK_RETRY_THRESHOLD

    private fun showMessage(message: ActionPerspectiveMessage) {
        activeMessages.add(message)
        addMessageData.postValue(message)
    }

    private fun showMessageById(messageId: String) {
        // An unknown id shows nothing and schedules no feedback.
        info?.messages?.firstOrNull { it.identifier == messageId }?.let {
            showMessage(it)
            // A message without options ends the branch, so a feedback prompt follows after 3000
            // ms when the repository permits it.
            if (it.options.isEmpty()) {
                if (repository.canShowFeedback(journeyId)) {
                    viewModelScope.launch {
                        delay(3000)
                        _actionPerspectiveStateFlow.emit(ActionPerspectiveState.Feedback(false))
                    }
                }
            }
        }
    }

    /**
     * Called when returning from the helpdesk or web content. The prompt appears after 1000 ms,
     * and only if the repository allows it for this journey.
     */
    private fun showFeedbackMessageIfNeeded() {
        if (repository.canShowFeedback(journeyId)) {
            viewModelScope.launch {
                delay(1000)
                _actionPerspectiveStateFlow.emit(ActionPerspectiveState.Feedback(false))
            }
        }
    }

    private fun getDnrFromUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        return Uri.parse(url)?.getQueryParameter(PARAM_DNR)
    }

    private fun openServiceDeskPage(dnr: String?) {
        viewModelScope.launch { _actionPerspectiveStateFlow.emit(ActionPerspectiveState.Helpdesk(dnr)) }
    }

    private fun openDelayCompensationPage() {
        // Assigns the value directly instead of calling emit. Either way, the StateFlow only
        // notifies collectors when the new value differs from the current one.
        viewModelScope.launch { _actionPerspectiveStateFlow.value = ActionPerspectiveState.DelayCompensation() }
    }

    fun resetStateFlow() {
        viewModelScope.launch { _actionPerspectiveStateFlow.value = ActionPerspectiveState.None }
    }

    private fun findFirstServiceDeskUrl(): String? = info?.messages
        ?.flatMap { message -> message.options }
        ?.firstOrNull { option -> option.value?.startsWith(SERVICE_DESK_PREFIX_MESSAGE) ?: false }
        ?.value

    // Removes every active message that comes after the given message
    private fun removeChildren(message: ActionPerspectiveMessage) {
        // For example, with active [A, B, C] and message B, the list becomes [C] and C is removed.
        // If the message is not active, nothing is removed.
        val messages = ArrayList<ActionPerspectiveMessage>()
        var parentFound = false
        for (activeMessage in activeMessages) {
            when {
                parentFound -> {
                    messages.add(activeMessage)
                }

                activeMessage == message -> {
                    parentFound = true
                }
            }
        }
        if (messages.isNotEmpty()) {
            activeMessages.removeAll(messages.toSet())
            // Tells the view which messages to drop, matching the removal from activeMessages just
            // above.
            removeMessagesData.postValue(messages)
        }
    }

    fun onFeedbackRequest() {
        viewModelScope.launch {
            _navigationEventFlow.emit(
                ActionPerspectiveNavigationState.FeedbackForm(
                    languageRepository.isDutch,
                    additionalFeedbackTrackerParams ?: emptyList()
                )
            )
        }
    }

    fun onFeedbackClosed(successfullyFinished: Boolean) {
        // Abandoned feedback forms change nothing, so the prompt can appear again later.
        if (successfullyFinished) {
            viewModelScope.launch { _actionPerspectiveStateFlow.emit(ActionPerspectiveState.Feedback(true)) }
            if (journeyId != null) {
                // Without a journey id nothing is stored, so the repository has no record of this
                // feedback being shown.
                repository.saveShownFeedback(journeyId)
            }
        }
    }

    companion object {
        /**
         * Option values are matched against these prefixes with startsWith. A value matching none
         * of them is only logged.
         */
        const val ACTION_PERSPECTIVE_PREFIX_MESSAGE = "nsintapp://action-perspective/"
        const val SERVICE_DESK_PREFIX_MESSAGE = "nsintapp://servicedesk?"
        const val PARAM_DNR = "dnr"
        const val DELAY_COMPENSATION_PREFIX_MESSAGE = "nsintapp://delay-compensation?"
        private const val SHOW_HELPDESK_LINK_RETRY_THRESHOLD = 3
        private val LOGGER = LoggerFactory.getLogger(ActionPerspectiveViewModel::class.java)
    }
}
