/*
 * Describes a step view's content: an optional title, an ordered list of steps and up to two
 * buttons.
 */
package nl.dortaren.travelplanner.bookerPlannerBase.stepview

data class NsiStepObject(
    val title: String? = null,
    val steps: List<Step>,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
) {
    /**
     * The number is a String, so labels need not be numeric.
     */
    data class Step(
        val number: String,
        val markdown: String,
    )

    data class ButtonData(
        val text: String,
        val action: () -> Unit,
        val contentDescription: String? = null,
        val hint: String? = null,
    )
}
