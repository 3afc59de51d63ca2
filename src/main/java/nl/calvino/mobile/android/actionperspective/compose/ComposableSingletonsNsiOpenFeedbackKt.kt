/*
 * Keeps one reusable composable body that shows the feedback-request view; like the other
 * singleton objects, it skips when allowed and brackets the call with optional tracing.
 */
package nl.calvino.mobile.android.actionperspective.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NsiOpenFeedbackKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<
        androidx.compose.runtime.Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1084069971,
            tracked = false
        ) {
            composer: androidx.compose.runtime.Composer,
            tmpComposerDup: Int ->
            // Nothing changed and skipping is allowed: keep the previous composition.
            if ((tmpComposerDup and 0xb) == 2 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(1084069971, tmpComposerDup, -1, "nl.calvino.mobile.android.actionperspective.compose.ComposableSingletons\$NsiOpenFeedbackKt.lambda-1.<anonymous> (NsiOpenFeedback.kt:74)")
              }

              // The trailing 1 marks the first parameter as defaulted under the Compose calling
              // convention, so the callee uses its own default instead of the null passed here.
              NsiFeedbackRequest(null, composer, 0, 1)

              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
              }
            }
          } as Function2<androidx.compose.runtime.Composer, Int, Unit>
}
