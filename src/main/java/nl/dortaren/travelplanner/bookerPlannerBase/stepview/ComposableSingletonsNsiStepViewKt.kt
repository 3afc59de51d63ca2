/*
 * Holds two stored composable lambdas that draw step UI with fixed sample content. One draws a
 * single step row, and the other draws a full step view built from an NsiStepObject. They share no
 * state and need no call order.
 */
package nl.dortaren.travelplanner.bookerPlannerBase.stepview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.calvino.ui_framework.common.NsiTheme

/**
 * Suppression keeps the underscore-numbered lambda names from failing the lint naming rules.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsNsiStepViewKt {
    /**
     * Padding comes before fillMaxWidth, so the row spans the width while its content sits inset
     * by the theme spacing.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            NsiStepViewItem(
                Modifier
                    .padding(NsiTheme.dimens.spacing_4)
                    .fillMaxWidth(),
                NsiStepObject.Step(number = "1", markdown = "Step **bold** 1"),
            )
        }

    /**
     * Fills every NsiStepObject field: a title, three steps with bold markdown, and both buttons,
     * whose empty actions make taps do nothing.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            NsiStepView(
                NsiStepObject(
                    title = "Title",
                    steps =
                        listOf(
                            NsiStepObject.Step(number = "1", markdown = "Step **bold** 1"),
                            NsiStepObject.Step(number = "2", markdown = "Step **bold** 2"),
                            NsiStepObject.Step(number = "3", markdown = "Step **bold** 3"),
                        ),
                    primaryButtonData =
                        NsiStepObject.ButtonData(
                            text = "Primary",
                            action = {},
                        ),
                    secondaryButtonData =
                        NsiStepObject.ButtonData(
                            text = "Secondary",
                            action = {},
                        ),
                ),
            )
        }
}
