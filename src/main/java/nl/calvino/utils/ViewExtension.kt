/*
 * Extensions on View for visibility, enabled state, keyboard dismissal, click wiring and typed
 * view lookup. hideKeyboard relies on getActivity to reach the hosting activity.
 */
package nl.calvino.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import nl.calvino.components.textview.TextViewExtended

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    this.visibility = View.GONE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

fun View.hideKeyboard() {
    val imm = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Does nothing when no AppCompatActivity is found.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.getActivity(): AppCompatActivity? {
    var context = this.context
    // Unwraps contexts through baseContext until an AppCompatActivity appears. Reaching a context
    // that is not a ContextWrapper ends the walk with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.enableIf(enable: Boolean) {
    if (enable) {
        enable()
    } else {
        disable()
    }
}

fun View.showIf(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.click(view: (View) -> Unit) {
    setOnClickListener(object: SingleClickListener() {
        override fun onSingleClick(v: View) {
            v?.let(view)
        }
    })
}

/**
 * The id must exist in this view's hierarchy, since the return type offers no null result.
 */
fun View.findTextViewExtendedById(textViewExtendedId: Int): TextViewExtended {
    return findViewById(textViewExtendedId)
}

fun View.findImageViewById(imageViewId: Int): ImageView {
    return findViewById(imageViewId)
}

/**
 * T comes from the call site, as in val b: Button = root.findViewCastToView(id).
 */
fun <T : View> View.findViewCastToView(viewId: Int): T {
    return findViewById(viewId)
}

fun <T : View> View.findViewRegisterClickListener(viewId: Int, listener: View.OnClickListener): T {
    return findViewById<T>(viewId).apply {
        setOnClickListener(listener)
    }
}
