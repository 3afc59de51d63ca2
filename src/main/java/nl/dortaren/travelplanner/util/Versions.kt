/*
 * Reports whether the device's API level is at or above a given Android release by comparing
 * Build.VERSION.SDK_INT with a version code.
 */
package nl.dortaren.travelplanner.util

import android.os.Build

object Versions {
    @JvmStatic
    fun isOreoOfNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isKitkatOrNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    @JvmStatic
    fun isJellyBeanOrNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

    @JvmStatic
    fun isJellyBean4_2OrNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

    fun isSnowConeOrNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
