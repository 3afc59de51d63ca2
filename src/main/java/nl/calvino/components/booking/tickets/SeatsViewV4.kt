/*
 * Shows a seat map image loaded over the network in a zoomable image view, with a zoom button
 * whose icon follows the zoom state. setInformation stores the host and path and then calls
 * update, which builds the URL and starts a Glide bitmap load into a custom target. A load failure
 * hides the image and shows the error view. A successful load shows the image at minimum zoom and
 * reveals the zoom button. Taps on the root or the image call the inherited flip().
 */
package nl.calvino.components.booking.tickets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import nl.calvino.components.R
import nl.calvino.components.databinding.ViewMybookingsSeatsBinding
import nl.calvino.logger.LogUtil
import nl.calvino.utils.getActivity

class SeatsViewV4 : AbstractRotatingViewV4 {
    /**
     * Set once in initLayout; every listener and load callback reaches the child views through it.
     */
    private lateinit var binding: ViewMybookingsSeatsBinding
    /**
     * Both lateinit fields are read by update and are assigned only in setInformation.
     */
    private lateinit var seatMapUrl : String
    private lateinit var apiHost : String

    constructor(context: Context) : super(context) {
        initLayout(context);
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context);
    }

    private fun initLayout(context: Context) {
        binding =  ViewMybookingsSeatsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.apply {
            setOnClickListener { flip() }
        }
        binding.zoomButton.apply{
            setOnClickListener (OnClickZoomListener())
        }
        binding.seatImageView.apply{
            setOnClickListener { flip() }
            // Returning false leaves the event unconsumed, so the image view still handles the
            // touch for its own zoom and pan. The icon is chosen from the zoom level at the moment
            // the listener runs.
            setOnTouchListener { v: View?, event: MotionEvent? ->
                var zoom = binding.seatImageView.currentZoom
                if (zoom == binding.seatImageView.minZoom) {
                    binding.zoomButton.setImageResource(R.drawable.zoom_in)
                } else {
                    binding.zoomButton.setImageResource(R.drawable.zoom_out)
                }
                false
            }
        }
    }

    private fun update() {
        binding.seatError.setVisibility(View.GONE)
        // Drop the first character of the seat map path before appending it to the host
        val mapUrl = seatMapUrl.substring(1, seatMapUrl.length)
        val url = apiHost + mapUrl
        LogUtil.i(TAG, "url: $url")
        // The cast throws ClassCastException if the resolved activity is not a FragmentActivity.
        Glide.with(getActivity() as FragmentActivity).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtil.e(TAG, "from error callback $url")
                    binding.seatError.setVisibility(View.VISIBLE)
                    binding.seatImageView.setVisibility(View.GONE)
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets the bitmap still reach the CustomTarget below.
                    // Returning true would stop it from being shown.
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    binding.seatImageView.setImageBitmap(resource)
                    binding.seatImageView.setVisibility(View.VISIBLE)
                    // Each new map starts fully zoomed out, which matches the icon rule used in
                    // the touch listener.
                    binding.seatImageView.setZoom(binding.seatImageView.minZoom)
                    binding.zoomButton.setVisibility(View.VISIBLE)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Per Glide's contract, the view must drop the cleared bitmap instead of
                    // keeping a reference to it.
                    binding.seatImageView.setImageBitmap(null)
                }
            })
    }

    /**
     * Call this before anything else that reads the URL fields; each call starts a fresh load.
     */
    fun setInformation(seatmapUrl: String, apiHost: String) {
        this.seatMapUrl = seatmapUrl
        this.apiHost = apiHost
        this.update()
    }

    private inner class OnClickZoomListener : OnClickListener {
        override fun onClick(v: View) {
            // The icon is chosen from the zoom level read after this call.
            binding.seatImageView.test()
            var zoom: Float = binding.seatImageView.currentZoom
            if (zoom == binding.seatImageView.minZoom) {
                binding.zoomButton.setImageResource(R.drawable.zoom_out)
            } else {
                binding.zoomButton.setImageResource(R.drawable.zoom_in)
            }
        }
    }

    companion object {
        private val TAG: String = SeatsViewV4::class.java.simpleName
    }
}
