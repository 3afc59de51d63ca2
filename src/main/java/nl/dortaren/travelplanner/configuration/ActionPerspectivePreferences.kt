/*
 * Keeps two preference values: a global action perspective flag that defaults to on, and a string
 * set of journey IDs whose feedback has been submitted. The flag lives in the companion so it can
 * be read without an instance, as ConfigurationRepositoryImpl does.
 */
package nl.dortaren.travelplanner.configuration

class ActionPerspectivePreferences : AbstractPreferences() {

    companion object {

        private const val ACTION_PERSPECTIVE_ENABLED = "ACTION_PERSPECTIVE_ENABLED"
        private const val SUBMITTED_FEEDBACK_ACTION_PERSPECTIVE = "SUBMITTED_FEEDBACK_ACTION_PERSPECTIVE"

        fun isActionPerspectiveEnabled(): Boolean {
            return AbstractPreferences.get().getBoolean(ACTION_PERSPECTIVE_ENABLED, true)
        }

        fun setActionPerspectiveEnabled(isEnabled: Boolean) {
            AbstractPreferences.get().edit().apply {
                putBoolean(ACTION_PERSPECTIVE_ENABLED, isEnabled)
                apply()
            }
        }
    }

    fun isFeedbackActionPerspectiveSubmitted(journeyId: String): Boolean {
        return getSubmittedFeedbackActionPerspective()
            .contains(journeyId)
    }

    fun setFeedbackActionPerspectiveSubmitted(journeyId: String) {
        // Copies the stored set before adding, because a set returned by getStringSet must not be
        // changed in place. Adding an ID that is already present leaves the set unchanged.
        getSubmittedFeedbackActionPerspective()
            .toMutableSet()
            .apply { add(journeyId) }
            .let { it ->
                AbstractPreferences.get().edit().apply {
                    putStringSet(SUBMITTED_FEEDBACK_ACTION_PERSPECTIVE, it)
                    apply()
                }
            }
    }

    /**
     * A null from getStringSet becomes an empty set, so callers never see null.
     */
    private fun getSubmittedFeedbackActionPerspective(): Set<String> = AbstractPreferences.get().getStringSet(SUBMITTED_FEEDBACK_ACTION_PERSPECTIVE, setOf<String>()) ?: setOf()
}
