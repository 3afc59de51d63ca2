/*
 * Builds one tab for a travel offer overview, showing a day-part label and a price label with an
 * indicator line under them. The tab is set up once at construction, and selection later changes
 * only the fonts.
 */
package nl.calvino.components.booker.offer.overview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.textview.TextViewExtended

class TravelOfferCustomTabView(context: Context, val dayPart: DayPart): FrameLayout(context) {

    lateinit var daypartText: TextViewExtended
    lateinit var priceText: TextViewExtended
    lateinit var indicationLine: View

    init {
        initLayout(context)
    }

    /**
     * The day-part text comes from the string resource of dayPart. The price starts empty and the
     * line starts INVISIBLE, so it keeps its space in the layout, unlike GONE.
     */
    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_booker_offer_overview_customtab, this);

        daypartText = findViewById(R.id.daypartText)
        priceText = findViewById(R.id.priceText)
        indicationLine = findViewById(R.id.indicationLine)

        val text = context.getString(dayPart.stringResource)

        daypartText.text(text)
        priceText.text("")
        indicationLine.visibility = View.INVISIBLE
    }

    /**
     * Both labels get the bold typeface when selected and the normal one otherwise; indicationLine
     * is not changed here.
     */
    override fun setSelected(selected: Boolean) {
        daypartText.setTypeface(FontCache.getTypeFace(context, if (selected) FontCache.BOLD else FontCache.NORMAL))
        priceText.setTypeface(FontCache.getTypeFace(context, if (selected) FontCache.BOLD else FontCache.NORMAL))
    }
}
