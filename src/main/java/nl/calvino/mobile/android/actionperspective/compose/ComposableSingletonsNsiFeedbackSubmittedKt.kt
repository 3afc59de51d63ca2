/*
 * Keeps one reusable composable body that shows the feedback-submitted view, built once under a
 * fixed key so repeated compositions share the same instance.
 */
package nl.calvino.mobile.android.actionperspective.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NsiFeedbackSubmittedKt` {
    /**
     * The cast lets callers invoke the stored instance as a plain function of a Composer and a
     * change mask; the suppression only hides the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1803912855,
            tracked = false
        ) {
            composer: androidx.compose.runtime.Composer,
            tmpComposerDup: Int ->
            // Nothing changed and skipping is allowed: keep the previous composition.
            if ((tmpComposerDup and 0xb) == 2 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(-1803912855, tmpComposerDup, -1, "nl.calvino.mobile.android.actionperspective.compose.ComposableSingletons\$NsiFeedbackSubmittedKt.lambda-1.<anonymous> (NsiFeedbackSubmitted.kt:38)")
              }

              NsiFeedbackSubmitted(composer, 0)

              if (androidx.compose.runtime.isTraceInProgress()) {
                // Closes the trace section opened above under the same tracing check, so start and
                // end stay paired.
                androidx.compose.runtime.traceEventEnd()
              }
            }
          } as Function2<androidx.compose.runtime.Composer, Int, Unit>
}
