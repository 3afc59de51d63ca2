/*
 * Keeps the review bottom sheet's state in one StateFlow and moves it through a cycle. Content
 * actions record a rating in reviewState or ask for the sheet to hide. onFinishingSheet turns that
 * rating into a one-shot flag for opening contact or the store review, then sets reviewState back
 * to Idle and clears the hide request. The observer acts on those flags and calls
 * resetUiStateActions to clear them. Most writes check the current value first and skip the update
 * when the field already holds it.
 */
package nl.calvino.ui_common.components.review

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.calvino.ui_framework.components.review.NsiReviewContentActions
import nl.calvino.ui_framework.components.review.NsiReviewState

class NsiReviewViewModel : ViewModel() {

    /**
     * reviewState tracks the choice while the sheet is open, and the three Booleans are signals
     * for the observer, each cleared by a later call here.
     */
    data class NsiReviewUIState(
        val reviewState: NsiReviewState = NsiReviewState.Idle,
        val shouldHideBottomSheet: Boolean = false,
        val shouldOpenContact: Boolean = false,
        val shouldOpenStoreReview: Boolean = false
    )
    private var _nsiReviewUiState: MutableStateFlow<NsiReviewUIState> = MutableStateFlow(NsiReviewUIState())
    val nsiReviewUiState: StateFlow<NsiReviewUIState> = _nsiReviewUiState.asStateFlow()

    val reviewContentActions = object : NsiReviewContentActions {
        override fun onGoodRatingClicked() {
            if (nsiReviewUiState.value.reviewState != NsiReviewState.GoodRating) {
                _nsiReviewUiState.update {
                    it.copy(
                        reviewState = NsiReviewState.GoodRating
                    )
                }
            }
        }

        /**
         * Leaves the state alone only when it is already BadRating without contact. From Idle,
         * GoodRating or BadRating(shouldOpenContact = true) it sets BadRating(false), so a bad
         * rating click after contact drops the contact request.
         */
        override fun onBadRatingClicked() {
            (nsiReviewUiState.value.reviewState as? NsiReviewState.BadRating)
                ?.takeIf { !it.shouldOpenContact }
                ?: run {
                    _nsiReviewUiState.update {
                        it.copy(
                            reviewState = NsiReviewState.BadRating(shouldOpenContact = false)
                        )
                    }
                }
        }

        override fun onGoodRatingClosed() { closeBottomSheet() }
        override fun onBadRatingClosed() { closeBottomSheet() }
        override fun onClose() { closeBottomSheet() }
        /**
         * Ensures the state is BadRating(true), even coming from GoodRating, and hides the sheet
         * either way, so onFinishingSheet will raise shouldOpenContact.
         */
        override fun onContactUs() {
            (nsiReviewUiState.value.reviewState as? NsiReviewState.BadRating)
                ?.takeIf { it.shouldOpenContact }
                ?: run {
                    _nsiReviewUiState.update {
                        it.copy(
                            reviewState = NsiReviewState.BadRating(shouldOpenContact = true)
                        )
                    }
                }
            closeBottomSheet()
        }
    }

    private fun closeBottomSheet() {
        shouldHideBottomSheet()
    }

    /**
     * Reads the rating held before any update. BadRating(true) with shouldOpenContact false sets
     * that flag, BadRating(false) with the flag true clears it, GoodRating sets
     * shouldOpenStoreReview, and Idle changes nothing. onResetState then runs in every case.
     */
    fun onFinishingSheet() {
        nsiReviewUiState.value.reviewState.apply {
            if (
                this is NsiReviewState.BadRating && nsiReviewUiState.value.shouldOpenContact != this.shouldOpenContact
            ) {
                _nsiReviewUiState.update {
                    it.copy(shouldOpenContact = this.shouldOpenContact)
                }
            }
            else if (this is NsiReviewState.GoodRating && !nsiReviewUiState.value.shouldOpenStoreReview) {
                _nsiReviewUiState.update {
                    it.copy(shouldOpenStoreReview = true)
                }
            }
        }
        onResetState()
    }

    private fun onResetState() {
        if (
            nsiReviewUiState.value.reviewState != NsiReviewState.Idle ||
            nsiReviewUiState.value.shouldHideBottomSheet
        ) {
            _nsiReviewUiState.update {
                it.copy(reviewState = NsiReviewState.Idle, shouldHideBottomSheet = false)
            }
        }
    }

    /**
     * Clears both one-shot flags once the observer has acted on them and leaves reviewState as it
     * is.
     */
    fun resetUiStateActions() {
        resetOpenStoreReview()
        resetOpenContact()
    }

    private fun resetOpenStoreReview() {
        if (nsiReviewUiState.value.shouldOpenStoreReview) {
            _nsiReviewUiState.update { it.copy(shouldOpenStoreReview = false) }
        }
    }

    private fun resetOpenContact() {
        if (nsiReviewUiState.value.shouldOpenContact) {
            _nsiReviewUiState.update { it.copy(shouldOpenContact = false) }
        }
    }

    fun shouldHideBottomSheet() {
        if (!nsiReviewUiState.value.shouldHideBottomSheet) {
            _nsiReviewUiState.update {
                it.copy(shouldHideBottomSheet = true)
            }
        }
    }
}
