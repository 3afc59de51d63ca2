/*
 * Drives ImportBookingViewModelImpl directly with a fake repository that records each import and
 * answers with a status code the test sets. The helper enter types text and presses next, which
 * moves the flow from the e-mail step to the booking-number step and then to a success or error
 * state.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import nl.dortaren.travelplanner.managers.BookingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Booking import's rules: the e-mail step, the booking-number step, and what the server's answer does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportBookingViewModelTest {
    private val imports = mutableListOf<Pair<String, String>>()
    private var status = 200
    /**
     * Any repository method other than importBooking throws with its name, so an unexpected call
     * fails the test.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookingRepository::class.java)) { _, m, _ ->
        error("not used by the import: ${m.name}")
    } as BookingRepository
    private val repository = object : BookingRepository by unused {
        // Records the call and wraps the current status in a successful Result, so the view model
        // sees a server answer rather than a failure.
        override suspend fun importBooking(dnr: String, email: String): Result<Int> {
            imports += dnr to email
            return Result.success(status)
        }
    }
    /**
     * With Dispatchers.Unconfined, the coroutine starts in the calling thread, and the fake never
     * suspends. The import therefore finishes before enter returns, so assertions can run straight
     * after it.
     */
    private val viewModel = ImportBookingViewModelImpl(repository, Dispatchers.Unconfined)
    private val state get() = viewModel.uiState.value

    private fun enter(input: String) {
        viewModel.onInputChanged(input)
        viewModel.onNextButtonPressed()
    }

    @Test
    fun emailThenBookingNumberImportsAndSucceeds() {
        enter("traveller@example.com")
        assertEquals(ImportBookingNavigationState.EnterDnr, state.importBookingNavigationState)
        // The recorded call expects NSIABCD: upper case, without the dash and space, cut to seven
        // characters.
        enter("nsi-abc d9ef")
        assertEquals(listOf("NSIABCD" to "traveller@example.com"), imports)
        assertEquals(ImportBookingNavigationState.Success, state.importBookingNavigationState)
    }

    @Test
    fun wrongEmailShowsTheErrorAndStays() {
        enter("traveller.example.com")
        assertTrue(state.isError)
        assertEquals(ImportBookingNavigationState.EnterEmail, state.importBookingNavigationState)
        // Editing the input alone clears the error, without pressing next.
        viewModel.onInputChanged("traveller@example.com")
        assertFalse(state.isError)
    }

    @Test
    fun shortBookingNumberShowsTheErrorWithoutAsking() {
        enter("traveller@example.com")
        // Six characters are rejected before the repository is asked, so imports stays empty.
        enter("NSI123")
        assertTrue(state.isError)
        assertEquals(ImportBookingNavigationState.EnterDnr, state.importBookingNavigationState)
        assertTrue(imports.isEmpty())
    }

    @Test
    fun anAnswerOtherThan200ShowsTheErrorScreen() {
        // The fake still returns Result.success, so the error screen comes from the status value
        // itself.
        status = 404
        enter("traveller@example.com")
        enter("ABCDEFG")
        assertEquals(ImportBookingNavigationState.Error(), state.importBookingNavigationState)
    }
}
