/*
 * Shows a track label as two text views from CustomTrackBinding: a prefix view (textTrack) and the
 * value view (text). Styling comes once from the TrackView XML attributes at construction.
 * Afterwards callers chain setText, update, setTypeface, setTextColor and disableTalkback, and
 * each of these returns the view itself. setText keeps the container's content description in sync
 * unless disableTalkback has set its flag.
 */
package nl.calvino.mobile.android.ui.legacy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import nl.calvino.mobile.android.databinding.CustomTrackBinding
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.ui_common.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

class TrackViewV4 constructor(
        context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var binding: CustomTrackBinding

    /**
     * Read from trackview_showText (default true) only when styled attributes are processed; in
     * edit mode it stays false, so the prefix is never shown there.
     */
    private var showText: Boolean = false
    private var disableTalkback = false

    init {
        creeerLayout(context, attrs)
    }

    private fun creeerLayout(context: Context, attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout directly to this FrameLayout, so the binding's views become
        // children of this view.
        binding = CustomTrackBinding.inflate(inflater, this, true)
        if (!isInEditMode && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrackView)
            // Falls back to 14 converted by ScreenDensityUtil; the resulting pixel value is
            // applied with COMPLEX_UNIT_PX so it is not scaled a second time.
            val textSize = typedArray.getDimensionPixelSize(R.styleable.TrackView_trackview_textsize, ScreenDensityUtil.convertToPixels(14f))
            showText = typedArray.getBoolean(R.styleable.TrackView_trackview_showText, true)

            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            binding.textTrack.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            val fontType = typedArray.getInt(R.styleable.TrackView_trackview_font, 0)
            val fontTypeFromValue = FontConverterUtil.convertIntegerToFontFileName(fontType)

            binding.text.typeface = FontCache.getTypeFace(context, fontTypeFromValue)
            binding.textTrack.typeface = FontCache.getTypeFace(context, fontTypeFromValue)

            typedArray.recycle()
        }

        // The container is the accessibility node that carries the combined description built in
        // setText.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun setText(text: String?) : TrackViewV4 {
        // Null or empty text hides the prefix for this call only; showText keeps its value.
        val showTrack = showText && !text.isNullOrEmpty()
        binding.text.text = text ?: ""
        binding.textTrack.visibility = if (!showTrack) View.GONE else View.VISIBLE
        if (!disableTalkback) {
            // For example, text "5" gives the track string resource followed by " 5"; null text
            // leaves only a trailing space after the resource.
            contentDescription = context.getString(R.string.tripdetails_track) + " " + (text ?: "")
        }
        return this
    }

    fun update(text: String, trackIsChanged: Boolean, trackDifferenceColor: Int) : TrackViewV4 {
        setText(text)

        // The color is applied only when the track changed; otherwise the text keeps whatever
        // color it last had, including one from an earlier changed update.
        if (trackIsChanged) {
            binding.text.setTextColor(trackDifferenceColor)
        }
        return this
    }

    fun setTypeface(typeface: Typeface) : TrackViewV4 {
        binding.text.typeface = typeface
        binding.textTrack.typeface = typeface

        return this
    }

    fun setTextColor(color: Int) : TrackViewV4 {
        binding.text.setTextColor(color)
        binding.textTrack.setTextColor(color)
        return this
    }

    fun disableTalkback() : TrackViewV4 {
        // A no-break space is set on the container and both children, together with turning their
        // accessibility importance off; the flag then stops setText from overwriting it.
        contentDescription = "\u00A0"
        binding.text.contentDescription = "\u00A0"
        binding.textTrack.contentDescription = "\u00A0"
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textTrack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        disableTalkback = true
        return this
    }
}
