/*
 * Holds the review sheet's UI state in a StateFlow and exposes the callbacks that change it.
 * Rating clicks set reviewState, while the close, contact and rating-dismiss callbacks only raise
 * shouldHideBottomSheet. onFinishingSheet then turns the chosen rating into a flag (contact for a
 * bad rating, store review for a good one) and returns to Idle with the hide flag cleared.
 * resetUiStateActions clears those flags once they have been acted on.
 */
package nl.calvino.ui_framework.components.review

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NsiReviewViewModel : ViewModel() {
    private var _nsiReviewUiState: MutableStateFlow<NsiReviewUIState> =
        MutableStateFlow(NsiReviewUIState())
    val nsiReviewUiState: StateFlow<NsiReviewUIState> = _nsiReviewUiState.asStateFlow()

    val reviewContentActions: NsiReviewContentActions = object : NsiReviewContentActions {
        override fun onClose() {
            closeBottomSheet()
        }

        override fun onContactUs() {
            with(nsiReviewUiState.value) {
                val badRatingValue = (reviewState as? NsiReviewState.BadRating)
                // Marks the rating as a bad one that wants contact, replacing any other state, so
                // a later onFinishingSheet raises shouldOpenContact. The update is skipped if that
                // is already set.
                if (badRatingValue?.shouldOpenContact != true) {
                    _nsiReviewUiState.update {
                        it.copy(reviewState = NsiReviewState.BadRating(shouldOpenContact = true))
                    }
                }
                closeBottomSheet()
            }
        }

        override fun onBadRatingClicked() {
            with(nsiReviewUiState.value) {
                val badRatingValue = (reviewState as? NsiReviewState.BadRating)
                // Returns only when a bad rating without contact is already shown. A bad rating
                // with contact set is turned back to false.
                if (badRatingValue?.shouldOpenContact == false) {
                    return
                }
                _nsiReviewUiState.update {
                    it.copy(reviewState = NsiReviewState.BadRating(shouldOpenContact = false))
                }
            }
        }

        override fun onGoodRatingClicked() {
            // A repeated good click emits nothing, and any other state is replaced.
            if (nsiReviewUiState.value.reviewState == NsiReviewState.GoodRating) {
                return
            }
            _nsiReviewUiState.update {
                it.copy(reviewState = NsiReviewState.GoodRating)
            }
        }

        override fun onGoodRatingClosed() {
            closeBottomSheet()
        }

        override fun onBadRatingClosed() {
            closeBottomSheet()
        }
    }

    private fun closeBottomSheet() {
        shouldHideBottomSheet()
    }

    /**
     * Example: with BadRating(true) and shouldOpenContact false, the flag becomes true. With
     * GoodRating, shouldOpenStoreReview becomes true. Idle changes neither flag. In every case
     * onResetState runs last.
     */
    fun onFinishingSheet() {
        val reviewState = nsiReviewUiState.value.reviewState
        if (reviewState is NsiReviewState.BadRating) {
            if (nsiReviewUiState.value.shouldOpenContact != reviewState.shouldOpenContact) {
                _nsiReviewUiState.update {
                    it.copy(shouldOpenContact = reviewState.shouldOpenContact)
                }
            }
        } else if (reviewState == NsiReviewState.GoodRating) {
            if (nsiReviewUiState.value.shouldOpenStoreReview == false) {
                _nsiReviewUiState.update {
                    it.copy(shouldOpenStoreReview = true)
                }
            }
        }
        onResetState()
    }

    private fun onResetState() {
        // Nothing to do when the state is already Idle and the sheet is not hidden. Otherwise both
        // go back to their defaults in one update.
        if (nsiReviewUiState.value.reviewState == NsiReviewState.Idle &&
            nsiReviewUiState.value.shouldHideBottomSheet == false
        ) {
            return
        }
        _nsiReviewUiState.update {
            it.copy(
                reviewState = NsiReviewState.Idle,
                shouldHideBottomSheet = false,
            )
        }
    }

    fun resetUiStateActions() {
        resetOpenStoreReview()
        resetOpenContact()
    }

    private fun resetOpenStoreReview() {
        if (nsiReviewUiState.value.shouldOpenStoreReview == false) {
            return
        }
        _nsiReviewUiState.update {
            it.copy(
                shouldOpenStoreReview = false
            )
        }
    }

    private fun resetOpenContact() {
        if (nsiReviewUiState.value.shouldOpenContact == false) {
            return
        }
        _nsiReviewUiState.update {
            it.copy(
                shouldOpenContact = false
            )
        }
    }

    fun shouldHideBottomSheet() {
        // A second call while the flag is true emits nothing.
        if (nsiReviewUiState.value.shouldHideBottomSheet) {
            return
        }
        _nsiReviewUiState.update {
            it.copy(
                shouldHideBottomSheet = true,
            )
        }
    }

    /**
     * Each flag stays set until onFinishingSheet, onResetState or resetUiStateActions changes it.
     */
    data class NsiReviewUIState(
        val reviewState: NsiReviewState = NsiReviewState.Idle,
        val shouldHideBottomSheet: Boolean = false,
        val shouldOpenContact: Boolean = false,
        val shouldOpenStoreReview: Boolean = false,
    )
}
