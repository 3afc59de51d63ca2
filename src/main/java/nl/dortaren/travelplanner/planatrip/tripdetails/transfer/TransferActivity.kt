/*
 * Shows a transfer image and a transfer text, both taken from the launching intent. The intent
 * carries either a serialized TransferInfo, or a separate URL and text. onCreate picks one of
 * these sources, and showImage loads the URL as a bitmap through Glide. If neither source is
 * complete, the activity finishes. onResume reports the screen name on each resume.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.transfer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.databinding.ActivityTransferBinding
import nl.dortaren.travelplanner.domain.travelplanner.TransferInfo
import nl.dortaren.travelplanner.mytrips.tickets.OnCloseClickListener
import nl.dortaren.travelplanner.tracker.TrackerUtil

class TransferActivity : AbstractActivity() {
	private lateinit var binding: ActivityTransferBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTransferBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.closeButton.setOnClickListener(OnCloseClickListener(this))

		// The TransferInfo extra wins; the separate URL and text extras are read only when it is
		// absent.
		val transferInfo = intent.getSerializableExtra(TRANSFER_INFO) as TransferInfo?
		val transferInfoUrl = intent.getStringExtra(TRANSFER_INFO_URL)
		val transferInfoText = intent.getStringExtra(TRANSFER_INFO_TEXT)

		if (transferInfo != null) {
			showImage(transferInfo.getUrl())
			binding.text.text(transferInfo.getText())
		} else if (!transferInfoUrl.isNullOrBlank() && !transferInfoText.isNullOrEmpty()) {
			showImage(transferInfoUrl)
			binding.text.text(transferInfoText)
		} else {
			// Nothing usable to show, so the screen closes right after opening.
			finish()
		}
	}

	private fun showImage(transferInfoUrl: String) {
		// An empty URL skips loading entirely and leaves the image view as the layout defines it.
		if (transferInfoUrl.isEmpty()) {
			return
		}

		val imageView = binding.image
		// Zoom is reset before loading so a previous zoom level does not carry over while the
		// request runs.
		imageView.setZoom(binding.image.minZoom)
		Glide.with(this)
				.asBitmap()
				.load(transferInfoUrl)
				.listener(object : RequestListener<Bitmap> {
					override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
						// On failure the image is hidden; returning false lets Glide still pass
						// the failure on to the target.
						binding.image.visibility = View.GONE
						return false
					}

					override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
						// Returning false leaves delivery to the CustomTarget below, which sets
						// the bitmap.
						return false
					}
				})
				.into(object : CustomTarget<Bitmap>() {
					override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
						binding.image.setImageBitmap(resource)
						binding.image.visibility = View.VISIBLE
						// Zoom is reset again after the bitmap is set, so the new image starts at
						// minimum zoom.
						binding.image.setZoom(binding.image.minZoom)
					}

					override fun onLoadCleared(placeholder: Drawable?) {
						// Glide may reuse the bitmap after clearing, so the view must drop its
						// reference here.
						binding.image.setImageBitmap(null)
					}
				})
	}

	override fun onResume() {
		super.onResume()
		TrackerUtil.countScreenName(this, "TripTransfer")
	}

	companion object {
		/**
		 * Intent extra keys that callers must use to pass the transfer data.
		 */
		const val TRANSFER_INFO = "transferInfo"
		const val TRANSFER_INFO_URL = "transferInfo_url"
		const val TRANSFER_INFO_TEXT = "transferInfo_text"
	}
}
