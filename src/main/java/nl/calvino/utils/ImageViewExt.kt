/*
 * Loads an image from a URL into an ImageView with Glide, and can notify the caller when loading
 * fails or succeeds.
 */
package nl.calvino.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.setImageByUrlString(urlString: String) {
    // Passes no-op callbacks, so the image loads without any notification.
    setImageByUrlString(urlString, {}, {})
}

fun ImageView.setImageByUrlString(urlString: String, onLoadFailed: () -> Unit, onLoadSuccessful: () -> Unit) {
    Glide.with(this)
        .load(urlString)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed()
                // Returning false lets Glide go on to notify the target, as it would for a request
                // without this listener.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccessful()
                // Returning false lets Glide still set the loaded drawable into the view;
                // returning true would skip that.
                return false
            }
        })
        .into(this)
}
