/*
 * Builds a tab header with one custom tab per day part, added in morning, afternoon, evening
 * order. It keeps a map from each day part to its tab so callers can select by day part. Only the
 * constructor with attributes inflates the layout; with the single-argument one, tabLayout stays
 * null and the map stays empty. currentDayPart is updated both by user selection through the
 * listener and by select.
 */
package nl.calvino.components.booker.offer.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import nl.calvino.components.R

/**
 * Creates the header with each daypart
 */
class TravelOffersDayPartsView : FrameLayout {

    private var tabLayout: TabLayout? = null
    /**
     * HashMap does not keep insertion order, so tabs are added to the layout by explicit lookups
     * rather than by iterating it.
     */
    private val tabs = HashMap<DayPart, TabLayout.Tab>(3)

    var currentDayPart: DayPart = DayPart.MORNING

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        tabLayout = inflate(context, R.layout.view_booker_offer_overview_tab_header, this).findViewById(R.id.tabLayout)
        setHeaders()
    }

    private fun setHeaders() {
        val tabLayout = tabLayout ?: return

        DayPart.MORNING.also { dayPart ->
            tabs.put(dayPart, tabLayout.newTab().setCustomView(OfferNoPriceCustomTabView(context, DayPart.MORNING)))
        }
        DayPart.AFTERNOON.also { dayPart ->
            tabs.put(dayPart, tabLayout.newTab().setCustomView(OfferNoPriceCustomTabView(context, DayPart.AFTERNOON)))
        }
        DayPart.EVENING.also { dayPart ->
            tabs.put(dayPart, tabLayout.newTab().setCustomView(OfferNoPriceCustomTabView(context, DayPart.EVENING)))
        }

        tabs[DayPart.MORNING]?.also { tabMorning ->
            tabLayout.addTab(tabMorning)
        }
        tabs[DayPart.AFTERNOON]?.also { tabAfternoon ->
            tabLayout.addTab(tabAfternoon)
        }
        tabs[DayPart.EVENING]?.also { tabEvening ->
            tabLayout.addTab(tabEvening)
        }

    }

    fun setOnSelectListener(onClick: (DayPart) -> Unit) {
        tabLayout?.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Every tab built here carries an OfferNoPriceCustomTabView; a tab with any
                    // other custom view would make this cast throw.
                    currentDayPart = (tab.customView as OfferNoPriceCustomTabView).dayPart

                    onClick(currentDayPart)
                }
            })
        }
    }

    fun removeTabListener() {
        tabLayout?.clearOnTabSelectedListeners()
    }

    /**
     * Sets isSelected on each custom view by hand so the bold text and indication line follow the
     * chosen day part; tab.select() may also fire an attached select listener.
     */
    fun select(dayPart: DayPart) {
        tabs[dayPart]?.select()
        for (entry in tabs) {
            entry.value.customView?.isSelected = entry.key == dayPart
        }
        currentDayPart = dayPart
    }
}
