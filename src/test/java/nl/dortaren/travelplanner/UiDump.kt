package nl.dortaren.travelplanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the main looper (Choreographer frames included) until things settle. */
fun settle() {
    repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}

/** Settles the main looper until [done], for up to [ms] of real time (the stand-in and the app's IO answer on other threads, slowly on a loaded machine). */
fun settleUntil(ms: Long = 30_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (!done()) { if (System.currentTimeMillis() > end) return false; settle(); Thread.sleep(20) }
    return true
}

/** What a person would see: texts of visible TextViews and of Compose semantics nodes, in tree order. */
fun visibleTexts(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun idName(v: View) = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
    fun walkSemantics(n: SemanticsNode, depth: Int) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += "  ".repeat(depth) + "compose Text: " + it.text }
        n.children.forEach { walkSemantics(it, depth + 1) }
    }
    fun walk(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out += "  ".repeat(depth) + v.javaClass.simpleName + idName(v) + ": " + v.text
        if (v is RootForTest) walkSemantics(v.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
    }
    walk(activity.window.decorView, 0)
    return out
}

/** Draws the activity's window into target/screenshots/<name>.png (needs @GraphicsMode(NATIVE)). */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    val out = File("target/screenshots/$name.png")
    out.parentFile!!.mkdirs()
    out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
}
