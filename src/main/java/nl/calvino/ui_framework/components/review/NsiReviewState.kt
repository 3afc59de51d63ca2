/*
 * Sealed set of review states: no rating, good, or bad with a contact flag.
 */
package nl.calvino.ui_framework.components.review

sealed interface NsiReviewState {

    data object Idle : NsiReviewState

    /**
     * True for either rating and false only for Idle.
     */
    val hasRating: Boolean
        get() = this is GoodRating || this is BadRating

    data object GoodRating : NsiReviewState

    data class BadRating(
        val shouldOpenContact: Boolean,
    ) : NsiReviewState
}
