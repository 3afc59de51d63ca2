/*
 * Shows a booking row by inflating a bound layout into this frame and exposing setters for the
 * travelers and discount-card texts. Clicks go to an inner view rather than the frame, and
 * enabling or disabling fades each direct child and tints its background. The binding is assigned
 * during construction, so the setters work as soon as the view exists.
 */
package nl.calvino.mobile.android.booker.travelers.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import nl.calvino.components.R
import nl.calvino.ui_common.databinding.ViewBookerMainTravelerOptionsBinding

class TravelersBookerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewBookerMainTravelerOptionsBinding

    init {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        // Attaching to this frame makes the inflated layout its children, which setEnabled walks.
        binding = ViewBookerMainTravelerOptionsBinding.inflate(
                LayoutInflater.from(context), this, true)
    }

    /**
     * The listener goes only to the inner view and super is not called, so the frame itself keeps
     * no listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.travelersConstraintView.setOnClickListener(onClickListener)
    }

    fun setTravelers(travelers: String) {
        binding.travelersText.setText(travelers)
    }

    fun setDiscountCards(discountCards: String) {
        binding.discountCardsText.setText(discountCards)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabled children are faded and their backgrounds tinted grey
        for (i in 0 until childCount) {
            getChildAt(i).run {
                if (enabled) {
                    alpha = 1.0f
                    background.clearColorFilter()
                } else {
                    alpha = 0.5f
                    // BlendModeColorFilter needs API 29 (Q); older versions fall back to a
                    // PorterDuff tint with the grey colour resource.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        background.colorFilter = BlendModeColorFilter(Color.GRAY, BlendMode.MULTIPLY)
                    } else {
                        background.setColorFilter(ContextCompat.getColor(context, R.color.greyMedium), PorterDuff.Mode.SRC_ATOP)
                    }
                }

            }
        }
    }
}
