/*
 * Shows a modal bottom sheet with review content, driven by the view model's UI state, and reacts
 * to flags in that state by opening contact, reporting the review state through onClose, or
 * starting the Play in-app review flow. The review info is requested once, when first composed,
 * and kept in state; HandleReviewFlow waits until both that result and the shouldOpenStoreReview
 * flag are present. The caller's isBottomSheetVisible drives the sheet's show and hide animation.
 * The header close button and system back both call the view model's shouldHideBottomSheet, and
 * onFinishingSheet runs once the sheet has finished hiding.
 */
package nl.calvino.ui_framework.components.review

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.ns.nessie.components.sheet.NesBottomSheet
import nl.ns.nessie.components.sheet.NesBottomSheetHeader
import nl.ns.nessie.components.sheet.NesModalBottomSheetLayout
import nl.calvino.ui_framework.common.NsiTheme

@Composable
fun NsiInAppReview(
    isBottomSheetVisible: Boolean,
    openContact: () -> Unit,
    onClose: (NsiReviewState) -> Unit,
    isDebug: Boolean,
    viewModel: NsiReviewViewModel = remember { NsiReviewViewModel() },
) {

    val uiState = viewModel.nsiReviewUiState.collectAsStateWithLifecycle()
    val reviewInfo = rememberReviewInfo()

    /**
     * When 'shouldOpenContact' action is true -> Open Contact page
     */
    LaunchedEffect(uiState.value.shouldOpenContact) {
        // The effect also runs on first composition and whenever the flag turns false, so
        // resetUiStateActions is called on every run, not only after contact was opened.
        if (uiState.value.shouldOpenContact) {
            openContact()
        }
        viewModel.resetUiStateActions()
    }

    val shouldHideBottomSheet = uiState.value.shouldHideBottomSheet
    LaunchedEffect(key1 = shouldHideBottomSheet) {
        // onClose runs only when the flag changes to true; a repeated true value does not restart
        // the effect.
        if (uiState.value.shouldHideBottomSheet) {
            onClose(uiState.value.reviewState)
        }
    }

    HandleReviewFlow(reviewInfo.value, uiState.value.shouldOpenStoreReview, isDebug, viewModel::resetUiStateActions)

    NsiInAppReviewSheet(
        state = uiState.value,
        actions = viewModel.reviewContentActions,
        isBottomSheetVisible = isBottomSheetVisible,
        onFinishingSheet = viewModel::onFinishingSheet,
        onShouldHideBottomSheet = viewModel::shouldHideBottomSheet,
    )
}

@Composable
private fun NsiInAppReviewSheet(
    state: NsiReviewViewModel.NsiReviewUIState,
    actions: NsiReviewContentActions,
    isBottomSheetVisible: Boolean,
    onFinishingSheet: () -> Unit,
    onShouldHideBottomSheet: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The animation job belongs to the composition scope, so a later key change does not cancel
    // it; the new effect only starts another show or hide.
    LaunchedEffect(isBottomSheetVisible) {
        coroutineScope.launch {
            showOrHideBottomSheet(isBottomSheetVisible, bottomSheetState)
        }
    }

    // While the sheet is visible this effect stays in composition; when isVisible turns false the
    // branch leaves, onDispose fires, and onFinishingSheet runs once per hide.
    if (bottomSheetState.isVisible) {
        DisposableEffect(Unit) {
            onDispose { onFinishingSheet() }
        }
    }

    // BackHandler only intercepts back presses while the sheet is visible; otherwise back falls
    // through to the host.
    NesModalBottomSheetLayout(
        sheetContent = {
            NesBottomSheet(
                modifier = Modifier.background(NsiTheme.colors.bgDefault),
                sheetHeader = { bottomSheetHeader(onShouldHideBottomSheet) },
                sheetBody = { bottomSheetBody(isBottomSheetVisible, state, actions, bottomSheetState) },
            )
        },
        sheetState = bottomSheetState,
        content = {
            BackHandler(bottomSheetState.isVisible) { onBackHandled(coroutineScope, onShouldHideBottomSheet) }
        },
    )
}

@Composable
private fun HandleReviewFlow(
    result: Result<ReviewInfo>?, openStoreReview: Boolean, isDebug: Boolean, onComplete: () -> Unit
) {

    val context = LocalContext.current

    // The first run sees a null result and does nothing but call onComplete; the effect runs again
    // once the request finishes or the flag changes.
    LaunchedEffect(result, openStoreReview) {
        var toast: Toast? = null
        if (openStoreReview && result != null) {
            // A success launches the review flow; a failure only prepares a toast with the
            // exception message.
            result.getOrNull()?.let { reviewInfo ->
                toast =
                    Toast.makeText(context, "Testing: Nice good job", Toast.LENGTH_SHORT)
                // The cast requires LocalContext to be an Activity, otherwise it throws.
                ReviewManagerFactory.create(context)
                    .launchReviewFlow(context as Activity, reviewInfo)
            } ?: run {
                toast =
                    Toast.makeText(context, result.exceptionOrNull()?.message ?: "Something went wrong", Toast.LENGTH_SHORT)
            }
        }
        // Toasts are only shown in debug builds, so release users get no feedback either way.
        if (isDebug) {
            toast?.show()
        }
        onComplete()
    }
}

@Composable
private fun rememberReviewInfo(): MutableState<Result<ReviewInfo>?> {
    val context = LocalContext.current
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    // Null means the request has not completed yet.
    val reviewInfo = remember { mutableStateOf<Result<ReviewInfo>?>(null) }

    LaunchedEffect(Unit) {
        // Setting the state from the listener triggers recomposition of readers such as
        // HandleReviewFlow.
        reviewManager.requestReviewFlow()
            .addOnCompleteListener { task: Task<ReviewInfo> ->
                reviewInfo.value =
                    if (task.isSuccessful) Result.success(task.result) else Result.failure(task.exception ?: Exception("Something went wrong"))
            }
    }
    return reviewInfo
}

private suspend fun showOrHideBottomSheet(isBottomSheetVisible: Boolean, bottomSheetState: ModalBottomSheetState) {
    // Suspends until the show or hide animation ends.
    if (isBottomSheetVisible) bottomSheetState.show() else bottomSheetState.hide()
}

@Composable
private fun bottomSheetHeader(onShouldHideBottomSheet: () -> Unit) {
    NesBottomSheetHeader(onClose = onShouldHideBottomSheet)
}

@Composable
private fun bottomSheetBody(
    isBottomSheetVisible: Boolean,
    state: NsiReviewViewModel.NsiReviewUIState,
    actions: NsiReviewContentActions,
    bottomSheetState: ModalBottomSheetState,
) {
    // The content stays composed while the sheet animates out, so it does not vanish mid-slide.
    if (isBottomSheetVisible || bottomSheetState.isVisible) {
        NsiReviewContent(reviewState = state.reviewState, actions = actions)
    }
}

/**
 * The hide request runs from a coroutine on the sheet's scope rather than directly in the back
 * callback.
 */
private fun onBackHandled(coroutineScope: CoroutineScope, onShouldHideBottomSheet: () -> Unit) {
    coroutineScope.launch { onShouldHideBottomSheet() }
}
