/*
 * Holds two composable bodies for the action-perspective feedback screen. Each is built once under
 * a fixed integer key and reused on every composition. Each skips when its change flags allow,
 * wraps its work in optional trace events, and then draws a feedback view with fixed arguments.
 */
package nl.calvino.mobile.android.actionperspective.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import nl.ns.nessie.theme.NesTheme

object `ComposableSingletons$NsiActionPerspectiveFeedbackKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1916565302,
            tracked = false
        ) {
            // The Int is a bit mask of change flags: for 2, 2 and 0xb gives 2, so the body may
            // skip; for 3, 3 and 0xb gives 3, so it always runs.
            composer: androidx.compose.runtime.Composer,
            tmpComposerDup: Int ->
            // Nothing changed and skipping is allowed: keep the previous composition.
            if ((tmpComposerDup and 0xb) == 2 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (androidx.compose.runtime.isTraceInProgress()) {
                // Uses the same key given to composableLambdaInstance so trace output can be tied
                // to this instance; the start is emitted only while tracing is on and must be
                // paired with the end below.
                androidx.compose.runtime.traceEventStart(-1916565302, tmpComposerDup, -1, "nl.calvino.mobile.android.actionperspective.compose.ComposableSingletons\$NsiActionPerspectiveFeedbackKt.lambda-1.<anonymous> (NsiActionPerspectiveFeedback.kt:49)")
              }

              NsiFeedbackSubmitted(composer, 0)

              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
              }
            }
          } as Function2<androidx.compose.runtime.Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1961440280,
            tracked = false
        ) {
            composer: androidx.compose.runtime.Composer,
            tmpComposerDup: Int ->
            // Nothing changed and skipping is allowed: keep the previous composition.
            if ((tmpComposerDup and 0xb) == 2 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(1961440280, tmpComposerDup, -1, "nl.calvino.mobile.android.actionperspective.compose.ComposableSingletons\$NsiActionPerspectiveFeedbackKt.lambda-2.<anonymous> (NsiActionPerspectiveFeedback.kt:63)")
              }

              // Draws the feedback view with false, the theme's primary brand background colour
              // and an empty callback, so any action it reports does nothing here.
              NsiActionPerspectiveFeedback_iJQMabo(
                false,
                NesTheme.getColors(composer, NesTheme.`$stable`).getBgBrandPrimary_0d7_KjU(),
                {},
                composer,
                390
              )

              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
              }
            }
          } as Function2<androidx.compose.runtime.Composer, Int, Unit>
}
