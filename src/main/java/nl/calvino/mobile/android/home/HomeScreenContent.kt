/*
 * Builds the home screen by collecting two state flows and passing their values, together with
 * view-model callbacks, into shared screen components. Data flows one way: the view model
 * publishes HomeUiState and NsiSearchInfo, this composable renders them, and user actions return
 * to the view model as method references or small lambdas. The top slot receives ticket and
 * timetable handlers. The bottom slot holds the search controls and optional test buttons. An
 * error dialog and an in-app review sheet share the same Box.
 */
package nl.calvino.mobile.android.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.ns.nessie.components.button.NesButton
import nl.dortaren.travelplanner.bookerPlannerBase.NsiErrorDialog
import nl.dortaren.travelplanner.bookerPlannerBase.NsiHompepageScreenContent
import nl.dortaren.travelplanner.bookerPlannerBase.NsiScreenContainer
import nl.dortaren.travelplanner.bookerPlannerBase.NsiSearch
import nl.dortaren.travelplanner.bookerPlannerBase.NsiSearchInfo
import nl.dortaren.travelplanner.bookerPlannerBase.ShowInAppReview

@Composable
fun HomepageScreenContent(
    viewModel: HomeViewModel,
    homeUiStateFlow: StateFlow<HomeUiState>,
    searchInfoStateFlow: StateFlow<NsiSearchInfo>,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops receiving updates in the background. Reading the values through delegates makes
    // each new emission trigger recomposition.
    val searchInfoState by searchInfoStateFlow.collectAsStateWithLifecycle()
    val homeUiState by homeUiStateFlow.collectAsStateWithLifecycle()

    NsiScreenContainer {
        // A Box stacks its children in order, so the error dialog and review sheet declared after
        // the main content are drawn above it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            NsiHompepageScreenContent(
                state = homeUiState,
                topContent = {
                    val calamityFeatureSupported = viewModel.isCalamityFeatureSupported
                    HomeScreenTopContent(
                        homeUiState = homeUiState,
                        isCalamityFeatureSupported = calamityFeatureSupported,
                        onImportTicket = viewModel::onImportTicket,
                        onCloseImportTicketMessage = viewModel::onCloseImportTicketMessage,
                        onShowTicket = viewModel::onShowTicket,
                        onShowTimetable = viewModel::onShowTimetable,
                    )
                },
                bottomContent = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The view-model flags are read while this slot is being composed, and
                        // each test button appears only while its flag is true.
                        if (viewModel.isTestInAppReview) {
                            NesButton(text = "Start in-app", onClick = {
                                viewModel.startTestInAppReview()
                            })
                        }

                        if (viewModel.isTestUsabilla) {
                            NesButton(text = "Open Usabilla form", onClick = {
                                viewModel.startUsabillaForm()
                            })
                        }
                        // Reading the delegated search state inside the bottomContent lambda
                        // scopes recomposition for search changes to this slot.
                        val searchInfo = searchInfoState
                        val homeScreenDatePickerSupported = viewModel.isHomeScreenDatePickerSupported
                        val travelerDiscountCardSupported = viewModel.isTravelerDiscountCardSupported
                        NsiSearch(
                            nsiSearchInfo = searchInfo,
                            isHomeScreenDatePickerSupported = homeScreenDatePickerSupported,
                            isTravelerDiscountCardSupported = travelerDiscountCardSupported,
                            onOriginClick = viewModel::onOrigin,
                            onDestinationClick = viewModel::onDestination,
                            onSwitchClick = viewModel::onSwitchFromTo,
                            onSearchClick = viewModel::onSearch,
                            onDepartureArrivalLabelClick = viewModel::onDepartureArrivalLabel,
                            onDateSelected = viewModel::onDateSelected,
                            onTimeSelected = viewModel::onTimeSelected,
                            onResetToNowClick = viewModel::onResetDateTimeNow,
                            onTravelersClick = viewModel::onTravelers,
                        )
                    }
                },
            )


            // The dialog receives the view model's error state holder rather than a collected
            // value, and it reports back through onErrorMessageDisplayed once the error has been
            // shown.
            NsiErrorDialog(
                onErrorDisplayed = viewModel::onErrorMessageDisplayed,
                errorDataState = viewModel.showErrorDialog,
            )

            // The review sheet's visibility comes straight from the view model's state, and
            // closeInAppReview handles the case where the sheet is closed with a rating.
            ShowInAppReview(
                isBottomSheetVisibleState = viewModel.showInAppReviewState,
                onClosedWithRating = viewModel::closeInAppReview,
            )
        }
    }
}
