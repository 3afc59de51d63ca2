/*
 * Shows a train's time and an optional signed delay in two text views from
 * CustomTreintijdviewBinding. Construction inflates the layout and sets both delay colors to the
 * red resource. TrainTimeView XML attributes can then override the text sizes, the negative-delay
 * color and the font. update is the main entry point: it sets the time, shows or hides the delay
 * and picks colors, with cancellation overriding both. NORMAL_TEXT_COLOR is state shared between
 * setTextColor and update, so a new color shows only on the next update call.
 */
package nl.calvino.mobile.android.ui.legacy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import nl.calvino.mobile.android.databinding.CustomTreintijdviewBinding
import nl.calvino.utils.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.ui_common.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

class TrainTimeViewV4 : LinearLayout {
    private lateinit var binding: CustomTreintijdviewBinding

    private var vertragingTextColor: Int = 0
    private var negatieveVertragingTextColor: Int = 0
    /**
     * Holds a color resource id, not a resolved color: update passes it to ColorUtil.getColor each
     * time it runs.
     */
    private var NORMAL_TEXT_COLOR = R.color.ns_blue

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        createLayout(context, attrs)
    }

    constructor(context: Context) : super(context) {
        createLayout(context, null)
    }

    private fun createLayout(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = CustomTreintijdviewBinding.inflate(inflater, this)

        vertragingTextColor = ColorUtil.getColor(context, R.color.ns_red)
        // Both delay colors start as the same red; only the negative one can be overridden by an
        // attribute.
        negatieveVertragingTextColor = ColorUtil.getColor(context, R.color.ns_red)

        if (!isInEditMode && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrainTimeView)
            val tijdTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainTimeView_treintijd_tijd_textsize, ScreenDensityUtil.convertToPixels( 16f))
            binding.tijd.setTextSize(TypedValue.COMPLEX_UNIT_PX, tijdTextSize.toFloat())

            val vertragingTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainTimeView_treintijd_vertraging_textsize, ScreenDensityUtil.convertToPixels(14f))
            binding.vertraging.setTextSize(TypedValue.COMPLEX_UNIT_PX, vertragingTextSize.toFloat())

            negatieveVertragingTextColor = typedArray.getColor(R.styleable.TrainTimeView_treintijd_negatieve_vertraging_color, negatieveVertragingTextColor)

            val fontType = typedArray.getInt(R.styleable.TrainTimeView_treintijd_font, 0)
            val fontTypeFromValue = FontConverterUtil.convertIntegerToFontFileName(fontType)

            binding.tijd.typeface = FontCache.getTypeFace(context, fontTypeFromValue)
            binding.vertraging.typeface = FontCache.getTypeFace(context, fontTypeFromValue)

            typedArray.recycle()
        }

        // orientation here is the value the LinearLayout superclass constructor read from the
        // attributes; in a vertical layout the delay view is pulled up by a negative top margin.
        if (!isInEditMode && orientation == LinearLayout.VERTICAL) {
            val layoutParams = binding.vertraging.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, ScreenDensityUtil.convertToPixels(-4f), 0, 0)

            binding.vertraging.layoutParams = layoutParams
        }
    }

    fun update(time: String, delay: Int, canceld: Boolean) {

        // An empty time keeps the previously shown time instead of clearing it.
        if (time.isNotEmpty()) {
            binding.tijd.text = time
        }

        if (delay != 0) {
            val vrt = delay
            binding.vertraging.visibility = View.VISIBLE
            // getSign adds "+" only for positive delays, because toString already includes the
            // minus sign: 3 gives "+3" and -2 gives " -2".
            binding.vertraging.text = getSign(delay) + vrt.toString()
            binding.vertraging.setTextColor(getVertragingTextColor(delay))
        } else {
            binding.vertraging.visibility = View.GONE
        }

        // Cancellation wins over the delay color; with delay 0 the delay view is hidden but still
        // recolored.
        if (canceld) {
            binding.tijd.setTextColor(ColorUtil.getColor(context, VERVALLEN_TEXT_COLOR))
            binding.vertraging.setTextColor(ColorUtil.getColor(context, VERVALLEN_TEXT_COLOR))
        } else {
            binding.tijd.setTextColor(ColorUtil.getColor(context, NORMAL_TEXT_COLOR))
            if (delay != 0) {
                binding.vertraging.setTextColor(getVertragingTextColor(delay))
            }
        }
    }

    private fun getVertragingTextColor(vertraging: Int): Int {
        return if (vertraging < 0) negatieveVertragingTextColor else vertragingTextColor
    }

    fun setTextColor(textColor: Int): TrainTimeViewV4 {
        // The value is only stored; invalidate does not recolor the time text, and update later
        // treats the stored value as a color resource id.
        NORMAL_TEXT_COLOR = textColor
        invalidate()
        return this

    }

    private fun getSign(vertraging: Int): String {
        return if (vertraging > 0) "+" else " "
    }

    fun setVertragingTypeface(typeface: Typeface) {
        binding.vertraging.typeface = typeface
    }

    fun setTijdTypeface(typeface: Typeface) {
        binding.tijd.typeface = typeface
    }

    /**
     * Unlike TrackViewV4, only the two children are silenced here; the container's accessibility
     * importance is left unchanged and no flag is kept.
     */
    fun disableTalkback(): TrainTimeViewV4 {
        val noBreakSpace = "\u00A0"
        binding.tijd.contentDescription = noBreakSpace
        binding.vertraging.contentDescription = noBreakSpace
        binding.tijd.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.vertraging.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        return this
    }

    companion object {

        /**
         * Color resource id that update resolves through ColorUtil for cancelled trains.
         */
        private val VERVALLEN_TEXT_COLOR = R.color.cancelled

    }
}
