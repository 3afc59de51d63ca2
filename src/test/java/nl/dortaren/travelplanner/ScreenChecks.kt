package nl.dortaren.travelplanner

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals

/** A finger's tap (DOWN, UP) at the centre of [view] as its window shows it: it reaches whatever lies on top there. */
fun tapAtCentre(view: View) {
    settle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    tapAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger's tap (DOWN, UP) at ([x], [y]) in the window whose root view is [root]. */
fun tapAt(root: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val event = MotionEvent.obtain(time, time, it, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    settle()
}

/** The screen's toolbar is the top of its content and shows [title] in a colour other than its own background's. */
fun assertToolbarOnTop(activity: Activity, title: String) {
    val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
    fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    assertEquals(top(activity.findViewById(android.R.id.content)), top(toolbar))
    val label = activity.findViewById<TextView>(R.id.toolbar_label)
    assertEquals(title, label.text.toString())
    assertNotEquals(0, label.width)
    assertNotEquals((toolbar.background as ColorDrawable).color, label.currentTextColor)
}
