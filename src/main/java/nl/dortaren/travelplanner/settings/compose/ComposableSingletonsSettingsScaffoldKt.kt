/*
 * Holds one reusable composable lambda that draws SettingsScreenContent with a fixed state. That
 * state sets both top-level flags to true and has an action-perspective switch state of true/true.
 * It also passes false as the second argument and empty callbacks.
 */
package nl.dortaren.travelplanner.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.dortaren.travelplanner.settings.SettingsViewState

/**
 * The unchecked-cast suppression covers the cast of the lambda instance to Function2 below.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
public object ComposableSingletonsSettingsScaffoldKt {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -65289374,
            false,
            @Composable {
                val state =
                    SettingsViewState.ActionPerspectiveSwitchState(
                        true,
                        true,
                    )

                SettingsScreenContent(
                    SettingsViewState(
                        true,
                        true,
                        state,
                    ),
                    false,
                    {},
                    {},
                    {},
                    {},
                )
            },
        ) as Function2<Composer, Int, Unit>
}
