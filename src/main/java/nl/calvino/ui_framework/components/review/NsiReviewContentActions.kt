/*
 * Callbacks for closing, contacting, and choosing or dismissing a good or bad rating.
 */
package nl.calvino.ui_framework.components.review

interface NsiReviewContentActions {

    fun onClose()

    fun onContactUs()

    fun onGoodRatingClicked()

    fun onBadRatingClicked()

    fun onGoodRatingClosed()

    fun onBadRatingClosed()
}
