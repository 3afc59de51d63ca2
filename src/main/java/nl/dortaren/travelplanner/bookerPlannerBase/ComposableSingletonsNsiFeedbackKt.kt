package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$NsiFeedbackKt` {

  //<editor-fold desc="internal final val lambda_1: @Composable () -> Unit">
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 1161853727,
    tracked = false
  ) @Composable {
  } as @Composable () -> Unit
  //</editor-fold>

  //<editor-fold desc="internal final val lambda_2: @Composable () -> Unit">
  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = 1919922947,
    tracked = false
  ) @Composable {
    // WHITE theme with an empty trailing lambda, so nothing extra happens when that lambda is
    // invoked.
    NsiFeedback(
      nsiFeedbackTheme = NsiFeedbackTheme.WHITE
    ) {
    }
  } as @Composable () -> Unit
  //</editor-fold>

  //<editor-fold desc="internal final val lambda_3: @Composable () -> Unit">
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
    key = -1152691928,
    tracked = false
  ) @Composable {
    NsiFeedback(
      nsiFeedbackTheme = NsiFeedbackTheme.WHITE
    ) {
    }
  } as @Composable () -> Unit
  //</editor-fold>

  //<editor-fold desc="internal final val lambda_4: @Composable () -> Unit">
  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
    key = -941950900,
    tracked = false
  ) @Composable {
    // The card's content is lambda_3, so the WHITE feedback from lambda_3 is shown inside a
    // WHITE-themed card. The reference is read when this body runs, not when the object is built.
    NsiThemeCard(
      nsiFeedbackTheme = NsiFeedbackTheme.WHITE,
      content = lambda_3
    )
  } as @Composable () -> Unit
  //</editor-fold>
}
