/*
 * Turns the final state of an in-app review prompt into one of four closing outcomes, where a bad
 * rating becomes CONTACT or DISLIKE depending on whether contact should open.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import nl.calvino.ui_framework.components.review.NsiReviewState

enum class InAppReviewClosingType {
    LIKE,
    DISLIKE,
    CONTACT,
    SKIP;

    companion object {

        /**
         * The when has no else branch, so a new review state stops this from compiling until it is
         * mapped.
         */
        fun fromState(reviewState: NsiReviewState): InAppReviewClosingType {
            return when (reviewState) {
                is NsiReviewState.BadRating -> when {
                    reviewState.shouldOpenContact -> CONTACT
                    else -> DISLIKE
                }

                NsiReviewState.GoodRating -> LIKE
                NsiReviewState.Idle -> SKIP
            }
        }
    }
}
