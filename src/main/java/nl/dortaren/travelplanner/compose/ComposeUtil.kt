package nl.dortaren.travelplanner.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The activity this context belongs to, unwrapping context wrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()

/**
 * Collects [flow] while the lifecycle is at least started and hands each event to [onEvent] on the
 * main thread, so one-off events are not lost or handled twice over configuration changes.
 */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(flow, lifecycleOwner.lifecycle) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect(onEvent)
            }
        }
    }
}

@Composable
@JvmName("observeFlowAsEvents")
fun <T> Flow<T>.ObserveAsEvents(onEvent: (T) -> Unit) = ObserveAsEvents(this, onEvent)

/**
 * [dp] in pixels at the current density.
 */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
@JvmName("dpToPxOf")
fun Dp.dpToPx(): Float = dpToPx(this)

/**
 * Sets the window to full brightness while in the composition (e.g. for scanning a barcode) and
 * restores the previous brightness when it leaves.
 */
@Composable
fun ForceBrightness() {
    val activity = LocalContext.current.findActivity() ?: return
    DisposableEffect(activity) {
        val attributes = activity.window.attributes
        val previousBrightness = attributes.screenBrightness
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        activity.window.attributes = attributes
        onDispose {
            attributes.screenBrightness = previousBrightness
            activity.window.attributes = attributes
        }
    }
}
