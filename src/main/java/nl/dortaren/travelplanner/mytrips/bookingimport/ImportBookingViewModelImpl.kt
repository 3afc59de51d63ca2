/*
 * Drives a two-step booking import: the user enters an email, then a booking code, and each Next
 * press validates the current input before moving on. Screen state lives in one StateFlow, while
 * closing is sent as a one-shot event on a SharedFlow. The accepted email and code are kept in
 * private fields, so going back or retrying restores earlier text. Once both pass, the repository
 * import runs on the injected dispatcher, and its status code leads either to Success, which
 * closes itself after two seconds, or to Error.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.utils.strings.isValidDnr
import nl.calvino.utils.strings.isValidEmail

class ImportBookingViewModelImpl(
    private val bookingRepository: BookingRepository,
    private val dispatcher: CoroutineDispatcher = DispatcherRegistry.IO
) : ViewModel(),
    ImportBookingContract {

    private val _uiState = MutableStateFlow(
        ImportBookingUiState(
            currentInput = "",
            importBookingNavigationState = ImportBookingNavigationState.EnterEmail,
            isError = false
        )
    )
    val uiState: StateFlow<ImportBookingUiState> = _uiState

    /**
     * With no replay or buffer, a Close emitted while nothing collects is dropped rather than
     * stored.
     */
    private val _navigationEventFlow = MutableSharedFlow<ImportBookingNavigationEvent>()
    val navigationEventFlow: SharedFlow<ImportBookingNavigationEvent> = _navigationEventFlow

    private val currentState
        get() = uiState.value.importBookingNavigationState

    /**
     * Written only after validation passes; back and retry restore currentInput from emailInput,
     * and the email step's Next prefills dnrInput.
     */
    private var emailInput: String = ""
    private var dnrInput: String = ""

    override fun onInputChanged(input: String) {
        _uiState.update {
            // On the code step "ab1-cd" becomes "ABCD" and "abcdefghij" becomes "ABCDEFG"; the
            // email is kept exactly as typed.
            val updatedInput = when (currentState) {
                // Booking codes are at most 7 letters, upper case
                ImportBookingNavigationState.EnterDnr -> input.filter { letter -> letter.isLetter() }.uppercase(Locale.ENGLISH).take(7)
                else -> input
            }
            it.copy(
                currentInput = updatedInput,
                isError = false,
            )
        }
    }

    private fun onEmailNextClicked() {
        val currentInput = uiState.value.currentInput
        val emailIsValid = currentInput.isValidEmail()
        // The error flag is set before returning, so invalid input stays on screen marked as an
        // error.
        _uiState.update { it.copy(isError = !emailIsValid) }
        if (!emailIsValid) return
        emailInput = currentInput
        _uiState.update {
            it.copy(
                importBookingNavigationState = ImportBookingNavigationState.EnterDnr,
                currentInput = dnrInput,
            )
        }
    }

    private fun onDnrNextClicked() {
        val currentInput = uiState.value.currentInput
        val dnrIsValid = currentInput.isValidDnr()
        _uiState.update { it.copy(isError = !dnrIsValid) }
        if (!dnrIsValid) return
        // Stored before startImporting, which reads the field rather than the UI state.
        dnrInput = currentInput
        startImporting()
    }

    private fun startImporting() {
        val email = emailInput.trim()
        val dnr = dnrInput.trim()
        // The trimmed values are checked again; if either fails, the method returns and the flow
        // stays on the current step.
        if (!email.isValidEmail() || !dnr.isValidDnr()) return
        _uiState.update {
            it.copy(
                importBookingNavigationState = ImportBookingNavigationState.Loading,
            )
        }
        viewModelScope.launch(dispatcher) {
            // Both a failed result and a thrown exception end in the Error step.
            runCatching {
                bookingRepository.importBooking(dnr, email)
                    .onSuccess { handleImportResponse(it) }
                    .onFailure { showErrorImporting() }
            }.onFailure {
                showErrorImporting()
            }
        }
    }

    private fun showErrorImporting() {
        _uiState.update {
            it.copy(
                importBookingNavigationState = ImportBookingNavigationState.Error()
            )
        }
    }

    private fun handleImportResponse(response: Int) {
        when (response) {
            // Only status 200 counts as success; any other code, for example 404, shows Error.
            200 -> everythingFinished()
            else -> showErrorImporting()
        }
    }

    private fun everythingFinished() {
        _uiState.update {
            it.copy(
                importBookingNavigationState = ImportBookingNavigationState.Success,
            )
        }
        // Uses viewModelScope's own dispatcher, not the injected one, for the two-second
        // confirmation pause.
        viewModelScope.launch {
            delay(2.seconds)
            closeForm()
        }
    }

    override fun onBackPressed() {
        when (currentState) {
            // Back on the first step closes the form; during loading, error or success it does
            // nothing.
            ImportBookingNavigationState.EnterEmail -> {
                closeForm()
            }

            ImportBookingNavigationState.EnterDnr -> _uiState.update {
                it.copy(
                    importBookingNavigationState = ImportBookingNavigationState.EnterEmail,
                    currentInput = emailInput
                )
            }

            else -> { /* no-ops */
            }
        }
    }

    override fun onClosePressed() {
        closeForm()
    }

    private fun closeForm() {
        viewModelScope.launch {
            // The step is read when the coroutine runs, so Close carries true only if the flow is
            // in Success at that moment.
            _navigationEventFlow.emit(ImportBookingNavigationEvent.Close(currentState is ImportBookingNavigationState.Success))
        }
    }

    override fun onNextButtonPressed() {
        when (currentState) {
            is ImportBookingNavigationState.EnterEmail -> onEmailNextClicked()
            is ImportBookingNavigationState.EnterDnr -> onDnrNextClicked()
            else -> { /* no-ops */
            }
        }
    }

    /**
     * Returns to the email step with the saved email; dnrInput is kept and reappears after the
     * next valid email.
     */
    fun onRetryPressed() {
        _uiState.update {
            it.copy(
                importBookingNavigationState = ImportBookingNavigationState.EnterEmail,
                currentInput = emailInput
            )
        }
    }

}
