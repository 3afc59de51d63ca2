// Stand-in for the Usabilla feedback SDK (not served by any registry here): only the members the app calls.
package com.usabilla.sdk.ubform

import android.util.Log

object Logger {
    fun logError(message: String) {
        Log.e("Usabilla", message)
    }
}
