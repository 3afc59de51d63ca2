/*
 * Walks target/classes for class files whose names end in Binding, loads each as a class and keeps
 * the concrete ViewBinding ones. Each is inflated reflectively into a fresh FrameLayout, using an
 * inflater taken from a Robolectric AppCompatActivity. Every failure is recorded as the class name
 * plus its chain of causes. All failures are reported in one assertion, so one broken layout does
 * not hide the others.
 */
package nl.dortaren.travelplanner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every built view binding inflates its layout in an activity with the app's theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun everyBindingInflates() {
        val root = File("target/classes")
        // A path relative to the root becomes a class name, so a/b/FooBinding.class loads as
        // a.b.FooBinding. Interfaces, and classes ending in Binding that are not ViewBindings, are
        // dropped.
        val bindings = root.walk().filter { it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace('/', '.')) }
            .filter { !it.isInterface && ViewBinding::class.java.isAssignableFrom(it) }.toList()
        // an activity with the app theme (the manifest's; no screen sets its own): some custom views need their activity
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        val failures = bindings.mapNotNull { c ->
            runCatching {
                val parent = FrameLayout(inflater.context)
                // The three-argument inflate is tried first, and the two-argument form is the
                // fallback when that method does not exist, as for layouts with a merge root.
                runCatching { c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java) }
                    .map { it.invoke(null, inflater, parent, false) }
                    .getOrElse { c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent) }
            }.exceptionOrNull()?.let { e ->
                "${c.name}: " + generateSequence(e) { it.cause }.filter { it !is java.lang.reflect.InvocationTargetException }.joinToString(" <- ")
            }
        }
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
