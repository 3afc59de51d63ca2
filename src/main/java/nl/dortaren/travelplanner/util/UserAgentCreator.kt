/*
 * Builds a user-agent string from the app version, device maker and model, API level and a density
 * bucket, keeps it in companion state and copies it to NetworkUtil. getUserAgent returns the
 * initial value until createUserAgent has run.
 */
package nl.dortaren.travelplanner.util

import android.content.Context
import android.os.Build

import nl.calvino.networking.utils.NetworkUtil

class UserAgentCreator {

    companion object {

        private var userAgentString : String = ""

        /**
         * Checks bounds from highest down, so 2.625 skips 4.0 and 3.0 and yields xhdpi; below 1.0
         * gives ldpi.
         */
        private fun getDensityName(context : Context) : String {
            val density = context.resources.displayMetrics.density.toDouble()
            return when {
                density >= 4.0 -> "xxxhdpi"
                density >= 3.0 -> "xxhdpi"
                density >= 2.0 -> "xhdpi"
                density >= 1.5 -> "hdpi"
                density >= 1.0 -> "mdpi"
                else -> "ldpi"
            }
        }

        fun createUserAgent(context : Context) {

            val version = "7.3.2".replace("-test", "")
            userAgentString = "NS App International/" + version + " (" + Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.SDK_INT + "; Scale/" + (getDensityName(context)) + ")"

            // A later call overwrites both copies.
            NetworkUtil.userAgent = userAgentString
        }

        fun getUserAgent(): String {
            return userAgentString
        }
    }
}
