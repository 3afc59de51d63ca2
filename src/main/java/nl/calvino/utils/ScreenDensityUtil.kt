package nl.calvino.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.jvm.JvmStatic

object ScreenDensityUtil {

    @JvmStatic
    fun convertToPixels(dip: Int): Int = convertToPixels(dip.toFloat())

    /** As convertToPixels(dip, context), for the density of the device's screen. */
    @JvmStatic
    fun convertToPixels(dip: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun convertToPixels(dip: Int, context: Context): Int {
        return convertToPixels(dip.toFloat(), context)
    }

    /**
     * Converts a dip value to pixels for the screen density of the given context.
     *
     * @param dip     - DPI
     * @param context - View Context
     */
    fun convertToPixels(dip: Float, context: Context): Int {
        // The result is truncated toward zero, e.g. 10dp at density 2.625 gives 26 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Inverse of convertToPixels without rounding: 30 px at density 2.0 gives 15.0.
     */
    fun convertToDPI(pixels: Int, context: Context): Float {
        return pixels / context.resources.displayMetrics.density
    }
}
