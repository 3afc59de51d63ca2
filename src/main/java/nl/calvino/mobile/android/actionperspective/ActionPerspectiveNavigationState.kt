/*
 * Navigation target that opens a feedback form, carrying a Dutch-language flag and tracker
 * parameters.
 */
package nl.calvino.mobile.android.actionperspective

import nl.dortaren.travelplanner.tracker.TrackerParam

interface ActionPerspectiveNavigationState {
    data class FeedbackForm(
        val isDutch: Boolean,
        val trackerParamList: List<TrackerParam>
    ) : ActionPerspectiveNavigationState
}
