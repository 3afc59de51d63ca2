/*
 * Shows the booking-import flow in Compose. The screen collects the view model's UI state, records
 * a screen-name event whenever the navigation state changes, and shows either the entry form or
 * the loader/retry view inside a shared scaffold. Flags from the same state decide whether the
 * scaffold's top bar shows back and close controls, and every user action is passed back to the
 * view model as a method reference.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTopAppBar
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * The modifier is passed only to the form branch; the loader branch is laid out without it.
 */
@Composable
fun ImportBookingScreen(
    modifier: Modifier = Modifier,
    viewModel: ImportBookingViewModelImpl,
) {
    // With the lifecycle-aware collector, state is gathered only while the screen's lifecycle is
    // at least STARTED, so no updates are applied while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This runs on every recomposition, but the effect inside is keyed on the navigation state, so
    // typing in the form does not re-record the screen.
    ImportTrackScreen(state = uiState.importBookingNavigationState)
    ImportBookingScaffold(
        content = {
            when (uiState.importBookingNavigationState) {
                // EnterEmail and EnterDnr both show the input form. Every other navigation state
                // falls through to the loader screen, which receives the retry callback.
                ImportBookingNavigationState.EnterEmail,
                ImportBookingNavigationState.EnterDnr,
                -> ImportBookingForm(
                    modifier = modifier,
                    importBookingUiState = uiState,
                    onNextButtonClicked = viewModel::onNextButtonPressed,
                    onInputChanged = viewModel::onInputChanged,
                    onBackPressed = viewModel::onBackPressed,
                )

                else -> ImportBookingLoaderScreen(
                    importBookingNavigationState = uiState.importBookingNavigationState,
                    onRetry = viewModel::onRetryPressed,
                )
            }
        },
        onClose = viewModel::onClosePressed,
        onBackPress = viewModel::onBackPressed,
        hasBackButton = uiState.hasBackButton,
        hasCloseButton = uiState.hasCloseButton
    )
}

@Composable
private fun ImportTrackScreen(state: ImportBookingNavigationState) {
    val context = LocalContext.current

    // Changing the key restarts the effect and records the new state's screen name. Returning to
    // an earlier state records it again.
    LaunchedEffect(state) {
        TrackerUtil.countScreenName(context, state.screenName)
    }
}

/**
 * By default both top-bar controls are shown and every callback does nothing, so callers pass only
 * what they need.
 */
@Composable
fun ImportBookingScaffold(
    content: @Composable ColumnScope.() -> Unit = {},
    onClose: () -> Unit = {},
    onBackPress: () -> Unit = {},
    hasBackButton: Boolean = true,
    hasCloseButton: Boolean = true
) {
    Scaffold(
        topBar = {
            NsiTopAppBar(
                title = stringResource(id = R.string.import_ticket_screen_title),
                backgroundColor = NsiTheme.colors.bgBrandPrimary,
                titleColor = Color.White,
                hasBackButton = hasBackButton,
                onBackPressed = onBackPress,
                actions = {
                    if (hasCloseButton) {
                        // The close action is a clickable text label with end padding, and it is
                        // only added when hasCloseButton is true.
                        NesText(
                            text = stringResource(R.string.booker_close),
                            modifier = Modifier
                                .clickable { onClose() }
                                .padding(end = NesTheme.dimens.spacing_1)
                        )
                    }
                }
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = padding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content lambda runs in ColumnScope, so callers can use column-only modifiers
            // such as weight.
            content()
        }
    }
}

/**
 * Rendered only by the IDE preview tooling inside the app's PreviewContainer.
 */
@Preview
@Composable
fun ImportBookingScreenPreview() {
    PreviewContainer {
    }
}
