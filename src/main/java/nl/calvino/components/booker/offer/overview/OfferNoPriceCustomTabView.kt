/*
 * Renders one day part as a tab. It inflates a layout, writes the day part's label into its text
 * view, and on each selection change switches that label between bold and normal type and shows or
 * hides the indication line.
 */
package nl.calvino.components.booker.offer.overview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.textview.TextViewExtended

class OfferNoPriceCustomTabView(context: Context, val dayPart: DayPart) : FrameLayout(context) {

    lateinit var daypartText: TextViewExtended
    lateinit var indicationLine: View

    init {

        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_booker_offer_overview_no_price_customtab, this)

        daypartText = findViewById(R.id.dayPartText)
        daypartText.text(context.getString(dayPart.stringResource))

        indicationLine = findViewById(R.id.indicationLine)

    }


    override fun setSelected(selected: Boolean) {
        val context = context
        daypartText.setTypeface(FontCache.getTypeFace(context, if (selected) FontCache.BOLD else FontCache.NORMAL))
        // INVISIBLE rather than GONE keeps the line's space, so the tab does not change size
        // between states.
        indicationLine.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
