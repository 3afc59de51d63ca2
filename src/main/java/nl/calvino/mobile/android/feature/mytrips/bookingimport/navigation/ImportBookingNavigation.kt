/*
 * Wires the booking-import screen into Compose Navigation. Callers navigate with a type-safe route
 * that carries an optional email and dnr. The destination gets its view model from Koin, renders
 * the screen, and passes close events back to the host.
 */
package nl.calvino.mobile.android.feature.mytrips.bookingimport.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingNavigationEvent
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingScreen
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingViewModelImpl
import nl.calvino.mobile.android.util.threading.ObserveAsEvents
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both arguments default to null, so callers may open the screen without either value.
 */
fun NavController.navigateToImportBooking(email: String? = null, dnr: String? = null) {
    navigate(
        ScreenImportBooking(
            email = email,
            dnr = dnr
        )
    )
}

fun NavGraphBuilder.importBookingScreen(
    closeWithSuccessImport: (Boolean) -> Unit
) {
    composable<ScreenImportBooking> {
        val viewModel = koinViewModel<ImportBookingViewModelImpl>()

        // Each Close event hands its finishedImporting flag to the host callback.
        viewModel.navigationEventFlow.ObserveAsEvents { navigationEvent ->
            when (navigationEvent) {
                is ImportBookingNavigationEvent.Close -> {
                    closeWithSuccessImport(navigationEvent.finishedImporting)
                }
            }
        }

        ImportBookingScreen(viewModel = viewModel)
    }
}
