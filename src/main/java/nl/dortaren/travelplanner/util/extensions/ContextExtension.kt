/*
 * Context helpers that find the enclosing LifecycleOwner, show error dialogs with an OK button and
 * short toasts, and open a URL from a string resource.
 */
package nl.dortaren.travelplanner.util.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import nl.calvino.components.R

/**
 * Unwraps ContextWrapper layers at most 20 times. A context that is neither a LifecycleOwner nor a
 * ContextWrapper makes the cast throw ClassCastException, and running out of depth throws
 * RuntimeException.
 */
fun Context.lifecycleOwner(): LifecycleOwner {
    var currentContext = this
    var depth = 20
    while (depth-- > 0 && currentContext !is LifecycleOwner) {
        currentContext = (currentContext as ContextWrapper).baseContext
    }

    if (currentContext !is LifecycleOwner) {
        throw RuntimeException("No lifecycle owner in tree")
    }

    return currentContext
}

fun Context.showErrorDialog(error: Int, listener: DialogInterface.OnClickListener? = null) {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(getString(error))
    builder.setPositiveButton(R.string.ok_button, listener)
    builder.show()
}

fun Context.showErrorDialog(error: String) {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(error)
    builder.setPositiveButton(R.string.ok_button, null)
    builder.show()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToastIfHasResId(resId: Int) {
    // -1 means no message, and any other id goes straight to Toast.
    if (resId != -1) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }
}

fun Context.launchWebBrowser(resId: Int) {
    // Does nothing for a non-Activity context. If no app handles the URL, startActivity throws
    // ActivityNotFoundException.
    if (this is Activity) {
        val url: String = getString(resId)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
