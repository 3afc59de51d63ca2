/*
 * Loads an image from a URL string into an ImageView with Glide.
 */
package nl.dortaren.travelplanner.util.extensions

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide

import nl.dortaren.travelplanner.R

fun ImageView.setImageByUrlString(urlString: String?, @DrawableRes fallbackDrawableId: Int = R.drawable.bookings_default) {
    // Glide shows the fallback drawable when urlString is null.
    Glide.with(this)
        .load(urlString)
        .fallback(fallbackDrawableId)
        .into(this)
}
