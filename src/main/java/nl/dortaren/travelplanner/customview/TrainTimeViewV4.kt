/*
 * Shows a train time with an optional signed delay next to or below it, inside a LinearLayout.
 * Construction inflates the binding, resolves the delay colours and applies text sizes, fonts and
 * the early-delay colour from XML attributes. update then fills both texts and chooses colours
 * from the delay and the cancellation state. setTextColor only stores the normal time colour for
 * the next update call, and the other setters change fonts or silence the child views for
 * accessibility.
 */
package nl.dortaren.travelplanner.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import nl.dortaren.travelplanner.databinding.CustomTreintijdviewBinding
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

class TrainTimeViewV4 : LinearLayout {

    companion object {
        private val VERVALLEN_TEXT_COLOR = R.color.cancelled
    }

    private lateinit var binding: CustomTreintijdviewBinding

    /**
     * Starts as a colour resource id; update passes this field through ColorUtil.getColor on every
     * call, so whatever setTextColor stores is resolved the same way.
     */
    private var NORMAL_TEXT_COLOR = R.color.ns_blue
    private var vertragingTextColor = 0
    private var negatieveVertragingTextColor = 0

    constructor(context: Context) : super(context) {
        createLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        createLayout(context, attrs)
    }

    private fun createLayout(context: Context, attrs: AttributeSet?) {
        binding = CustomTreintijdviewBinding.inflate(LayoutInflater.from(context), this)

        // Both delay colours start as the same resolved red, and only the early (negative) one can
        // be overridden by an attribute below, so late and early delays look alike unless that
        // attribute is set.
        vertragingTextColor = ColorUtil.getColor(context, R.color.ns_red)
        negatieveVertragingTextColor = ColorUtil.getColor(context, R.color.ns_red)

        if (!isInEditMode && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrainTimeView)
            val treintijdTextSize = typedArray.getDimensionPixelSize(
                R.styleable.TrainTimeView_treintijd_tijd_textsize,
                ScreenDensityUtil.convertToPixels(16f)
            ).toFloat()

            binding.tijd.setTextSize(TypedValue.COMPLEX_UNIT_PX, treintijdTextSize)
            val vertragingTextSize = typedArray.getDimensionPixelSize(
                R.styleable.TrainTimeView_treintijd_vertraging_textsize,
                ScreenDensityUtil.convertToPixels(14f)
            ).toFloat()

            binding.vertraging.setTextSize(TypedValue.COMPLEX_UNIT_PX, vertragingTextSize)

            negatieveVertragingTextColor =
                typedArray.getColor(R.styleable.TrainTimeView_treintijd_negatieve_vertraging_color, negatieveVertragingTextColor)

            val fontType = typedArray.getInt(R.styleable.TrainTimeView_treintijd_font, 0)
            val fontFileName = FontConverterUtil.convertIntegerToFontFileName(fontType)
            binding.tijd.typeface = FontCache.getTypeFace(context, fontFileName)
            binding.vertraging.typeface = FontCache.getTypeFace(context, fontFileName)

            typedArray.recycle()
        }

        // orientation already reflects the XML orientation applied by the LinearLayout
        // constructor; the negative top margin pulls the delay 4 dp up towards the time in a
        // vertical stack, and a view built with the one-argument constructor stays horizontal and
        // gets no margin.
        if (!isInEditMode && orientation == VERTICAL) {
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
            binding.vertraging.visibility = View.VISIBLE
            // A delay of 5 gives "+5" and a delay of -3 gives " -3", because the minus comes from
            // the number itself and getSign adds only a space.
            binding.vertraging.text = getSign(delay) + delay
            binding.vertraging.setTextColor(getVertragingTextColor(delay))
        } else {
            binding.vertraging.visibility = View.GONE
        }

        // Cancellation overrides the delay colour set above; without it the time is recoloured
        // with NORMAL_TEXT_COLOR on every call, so a later non-cancelled update undoes the
        // cancelled look.
        if (canceld) {
            binding.tijd.setTextColor(ColorUtil.getColor(context, VERVALLEN_TEXT_COLOR))
            binding.vertraging.setTextColor(ColorUtil.getColor(context, VERVALLEN_TEXT_COLOR))
        } else {
            binding.tijd.setTextColor(ColorUtil.getColor(context, NORMAL_TEXT_COLOR))
            if (delay != 0) binding.vertraging.setTextColor(getVertragingTextColor(delay))
        }
    }

    fun setTextColor(textColor: Int) =
        apply {
            NORMAL_TEXT_COLOR = textColor
            // invalidate does not recolour the time; the stored value is applied only by the next
            // update call.
            invalidate()
        }

    fun setVertragingTypeface(typeface: Typeface) {
        binding.vertraging.typeface = typeface
    }

    fun setTijdTypeface(typeface: Typeface) {
        binding.tijd.typeface = typeface
    }

    /**
     * Only the two child views are silenced; the container's own contentDescription and
     * accessibility importance are left unchanged.
     */
    fun disableTalkback() =
        apply {
            // A non-breaking space keeps the accessibility service from reading the views
            binding.tijd.contentDescription = "\u00a0"
            binding.vertraging.contentDescription = "\u00a0"

            binding.tijd.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.vertraging.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

    /**
     * Returns a space for zero or negative values; update never calls it with zero.
     */
    private fun getSign(vertraging: Int) =
        if (vertraging > 0) "+" else " "

    /**
     * Zero and positive delays use vertragingTextColor; only negative delays use the
     * attribute-configurable colour.
     */
    private fun getVertragingTextColor(vertraging: Int) =
        if (vertraging < 0) negatieveVertragingTextColor else vertragingTextColor
}
