/*
 * Shows a track label in a FrameLayout: the inflated binding holds a main text view and a second
 * textTrack view that setText shows or hides. Text size and font are read from XML attributes
 * once, at construction. After that, the fluent setters, update and disableTalkback change the
 * content, styling and accessibility description. The disableTalkback flag decides whether later
 * setText calls still write a contentDescription.
 */
package nl.dortaren.travelplanner.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.CustomTrackBinding
import nl.calvino.utils.ScreenDensityUtil
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

/**
 * Has only the (Context, AttributeSet) constructor, so the view can be built only from XML or with
 * a non-null attribute set.
 */
class TrackViewV4(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var binding: CustomTrackBinding
    private var showText = false
    /**
     * Set by disableTalkback and never cleared; while true, setText stops rewriting
     * contentDescription, so disableTalkback holds whether it is called before or after setText.
     */
    private var disableTalkback = false

    init {
        creeerLayout(context, attrs)
    }

    private fun creeerLayout(context: Context, attrs: AttributeSet?) {
        binding = CustomTrackBinding.inflate(LayoutInflater.from(context), this, true)

        // In the layout editor the layout's own sizes and fonts remain, but the accessibility flag
        // below is still set.
        if (!isInEditMode && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrackView)
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.TrackView_trackview_textsize,
                ScreenDensityUtil.convertToPixels(14f)
            ).toFloat()

            // Defaults to true when the attribute is absent; it is used only to gate textTrack
            // visibility in setText.
            showText = typedArray.getBoolean(R.styleable.TrackView_trackview_showText, true)

            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.textTrack.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            val fontType = typedArray.getInt(R.styleable.TrackView_trackview_font, 0)
            val fontFileName = FontConverterUtil.convertIntegerToFontFileName(fontType)
            binding.text.typeface = FontCache.getTypeFace(context, fontFileName)
            binding.textTrack.typeface = FontCache.getTypeFace(context, fontFileName)

            typedArray.recycle()
        }
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun setText(text: String?) =
        apply {
            // A null or empty text hides textTrack for this call only; showText keeps its value.
            val toonTrack = showText && !text.isNullOrEmpty()

            binding.text.text = text ?: ""
            binding.textTrack.also {
                it.nsi.visibleOrGone(toonTrack)
            }

            if (!disableTalkback) {
                // For text "5" the description is the tripdetails_track string, a space and "5";
                // null text leaves the label followed by a trailing space.
                contentDescription = context.getString(R.string.tripdetails_track) + " " + (text ?: "")
            }
        }

    fun update(text: String, trackIsChanged: Boolean, trackDifferenceColor: Int) =
        apply {
            setText(text)

            // The colour is set only when the track changed; otherwise the colour from an earlier
            // call or from setTextColor stays, because nothing resets it.
            if (trackIsChanged) {
                binding.text.setTextColor(trackDifferenceColor)
            }
        }

    fun setTypeface(typeface: Typeface) =
        apply {
            binding.text.typeface = typeface
            binding.textTrack.typeface = typeface
        }

    fun setTextColor(color: Int) =
        apply {
            binding.text.setTextColor(color)
            binding.textTrack.setTextColor(color)
        }

    fun disableTalkback() =
        apply {
            // A non-breaking space keeps the accessibility service from reading the views
            val geenSpatie: CharSequence = "\u00a0"
            contentDescription = geenSpatie
            binding.text.contentDescription = geenSpatie
            binding.textTrack.contentDescription = geenSpatie

            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.text.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.textTrack.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

            disableTalkback = true
        }
}
