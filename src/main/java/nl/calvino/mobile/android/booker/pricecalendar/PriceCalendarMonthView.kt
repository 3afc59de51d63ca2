/*
 * Shows one month tab inflated from a layout with two variants, one with a price and one without,
 * each with its own month and year text. setDate fills both texts, updateToBig and updateToSmall
 * choose which variant is visible, and select swaps the background and text colors for the
 * highlighted state. Views are looked up by id on every call, so no view references are held.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.ColorUtil

class PriceCalendarMonthView : FrameLayout {

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_booker_pricecalendar_month_booker, this)
    }

    /**
     * Returns this so calls can be chained. Selected uses the blue background with white text and
     * unselected uses the white background with blue text, applied to all three text views.
     */
    fun select(select: Boolean): PriceCalendarMonthView {
        val background =
            findViewById<ConstraintLayout>(R.id.cel)
        when (select) {
            true -> background.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_blue)
            else -> {
                background.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_white)
            }
        }

        findViewById<TextViewExtended>(R.id.priceTextView).textColor(ColorUtil.getColor(context, if (select) R.color.ns_white else R.color.ns_blue))
        findViewById<TextViewExtended>(R.id.monthYearTextView).textColor(
            ColorUtil.getColor(context, if (select) R.color.ns_white else R.color.ns_blue)
        )
        findViewById<TextViewExtended>(R.id.monthYearTextViewWithout).textColor(
            ColorUtil.getColor(context, if (select) R.color.ns_white else R.color.ns_blue)
        )
        return this
    }

    fun setPrice(price: String): PriceCalendarMonthView {
        findViewById<TextViewExtended>(R.id.priceTextView).text = price

        return this
    }

    fun setDate(date: LocalDate): PriceCalendarMonthView {
        // The month name in the default locale gets its first letter title-cased and keeps the
        // rest, so 'maart' becomes 'Maart', and then a space and the year follow. An empty or null
        // name leaves only a space and the year.
        val monthText = date.month.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        )?.let {
            if (it.isNotEmpty()) {
                it[0].let { firstChar ->
                    if (firstChar.isLowerCase()) {
                        firstChar.titlecase(Locale.getDefault())
                    } else {
                        firstChar.toString()
                    }
                } + it.substring(1)
            } else {
                it
            }
        } ?: ""
        val monthYearText = "$monthText ${date.year}"
        findViewById<TextViewExtended>(R.id.monthYearTextView).text(monthYearText)
        findViewById<TextViewExtended>(R.id.monthYearTextViewWithout).text(monthYearText)
        return this
    }

    /**
     * i is a color value. The line is tinted with it even when hidden, and INVISIBLE keeps the
     * line's space in the layout.
     */
    fun setIndication(i: Int, showLine: Boolean) {
        if (showLine) {
            findViewById<View>(R.id.indicationLine).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.indicationLine).visibility = View.INVISIBLE
        }
        findViewById<View>(R.id.indicationLine).setBackgroundColor(i)
    }

    /**
     * Reads back the text set by setDate, which the pager adapter reports on click.
     */
    fun getMonthText(): String {
        return findViewById<TextViewExtended>(R.id.monthYearTextView).text.toString()
    }

    fun updateToSmall() {
        findViewById<ConstraintLayout>(R.id.withPrice).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.withoutPrice).visibility = View.VISIBLE
    }

    fun updateToBig() {
        findViewById<ConstraintLayout>(R.id.withPrice).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.withoutPrice).visibility = View.INVISIBLE
    }
}
