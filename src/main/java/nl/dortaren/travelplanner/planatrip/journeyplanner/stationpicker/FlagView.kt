/*
 * Custom view that shows a station's country flag and starts hidden. update builds a drawable name
 * from the country code, decodes that bitmap and shapes it. Favourite stations get a heart cut-out
 * with a heart overlay, and other stations get rounded corners with a circle overlay. A null
 * station or a flag that cannot be decoded hides the view. update returns the view itself, so
 * calls can be chained.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import java.util.Locale

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.databinding.ViewFlagBinding
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.util.ImageUtil
import nl.calvino.utils.ScreenDensityUtil

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FlagView: FrameLayout, KoinComponent {
    private lateinit var binding: ViewFlagBinding

    constructor(context: Context) : super(context) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    private fun initLayout(context: Context){
        binding = ViewFlagBinding.inflate(LayoutInflater.from(context), this, true)
        // Hidden from the start, so no empty frame shows before update finds a flag.
        visibility = View.GONE
    }
    fun update(location: Station?): FlagView {
        val preferences: Preferences = get()
        if (location != null) {
            val countryCode: String? = location.getCountryCode()
            // A station without a country code leaves the view's visibility and image as they
            // were.
            if (countryCode != null) {
                // Example: country code "NL" looks up drawable "flag_nl"; Locale.ROOT keeps the
                // lowercasing independent of device language, and an unknown name gives id 0.
                val flagId: Int = context.getResources().getIdentifier(
                    "flag_" + countryCode.lowercase(Locale.ROOT), "drawable",
                    context.getPackageName()
                )
                val decodedFlag: Bitmap? = BitmapFactory.decodeResource(context.getResources(), flagId)
                if (decodedFlag == null) {
                    visibility = View.GONE
                    return this
                }
                var flagBitmap: Bitmap = decodedFlag
                // Favourite status comes from contains on the Preferences list, so it depends on
                // Station equality.
                if (preferences.favoriteStations.contains(location)) {
                    flagBitmap = ImageUtil.getBitmapWithoutShape(
                        flagBitmap,
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.mask_heart)
                    )
                    binding.mask.setImageResource(R.drawable.mask_heart_overlay)
                } else {
                    flagBitmap =
                        ImageUtil.getRoundedCornerBitmap(flagBitmap, ScreenDensityUtil.convertToPixels(8f))
                    binding.mask.setImageResource(R.drawable.mask_circle_overlay)
                }
                binding.flag.setImageBitmap(flagBitmap)
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
        return this
    }
}
