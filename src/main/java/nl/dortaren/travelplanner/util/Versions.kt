package nl.dortaren.travelplanner.util

import android.os.Build

object Versions {
    /**
     * Lets Java callers use the getter statically, without INSTANCE.
     */
    @JvmStatic
    val isOreoOfNewer: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isSnowConeOrNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
