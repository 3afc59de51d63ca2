/*
 * Which action perspective content is shown: a helpdesk view (the only bottom sheet), feedback
 * with its submitted flag, delay compensation, or nothing.
 */
package nl.calvino.mobile.android.actionperspective

sealed class ActionPerspectiveState {
    val isBottomSheet: Boolean get() = this is Helpdesk

    val isFeedbackSubmitted: Boolean get() = (this as? Feedback)?.isSubmitted == true

    data class Helpdesk(val dnr: String?) : ActionPerspectiveState()

    data class Feedback(val isSubmitted: Boolean) : ActionPerspectiveState()

    data class DelayCompensation(val empty: String?=null) : ActionPerspectiveState()

    object None : ActionPerspectiveState()
}
