/*
 * Builds a two-tab header for disruptions: it inflates a layout holding a TabLayout, adds a
 * disruptions tab and a messages tab that each show a BadgedTabView, then gives the tab views
 * fixed ids. Both constructors run the same setup, so every field is set once construction
 * returns.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookingdetail.BadgedTabView
import nl.calvino.components.font.FontCache
import nl.calvino.components.R as ComponentsR

class DisruptionsTabView : FrameLayout {

    lateinit var tabLayout: TabLayout
        private set

    private lateinit var incidentBadgedTab: BadgedTabView

    private lateinit var maintenanceBadgedTab: BadgedTabView

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_disruption_header, this)
        tabLayout = findViewById(R.id.tabLayout)
        val typeface = FontCache.getTypeFace(this.context, "Frutiger-LT-55-Roman.ttf")

        val incidentsTab = tabLayout.newTab()
        incidentBadgedTab = BadgedTabView(context)
        incidentBadgedTab.setTextColors(ComponentsR.color.ns_white, ComponentsR.color.white60)
        incidentBadgedTab.setTypeface(typeface, typeface)
        incidentBadgedTab.setText(ComponentsR.string.disruption_disruptions)
        incidentsTab.customView = incidentBadgedTab
        tabLayout.addTab(incidentsTab)

        val maintenanceTab = tabLayout.newTab()
        maintenanceBadgedTab = BadgedTabView(context)
        maintenanceBadgedTab.setTextColors(ComponentsR.color.ns_white, ComponentsR.color.white60)
        maintenanceBadgedTab.setTypeface(typeface, typeface)
        maintenanceBadgedTab.setText(ComponentsR.string.disruption_messages)
        maintenanceTab.customView = maintenanceBadgedTab
        tabLayout.addTab(maintenanceTab)

        // Ids are assigned only after both addTab calls, because the tab views they target exist
        // only once their tabs are added.
        setTabId(0, R.id.disruption_tab_disruptions)
        setTabId(1, R.id.disruption_tab_maintenance)
    }

    private fun setTabId(tabIndex: Int, id: Int) {
        // Relies on the TabLayout's first child being the container of tab views in the order they
        // were added, so index 0 is the disruptions tab and 1 the messages tab; an index past the
        // added tabs makes getChildAt return null, and setting the id then throws.
        val slidingTabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tab = slidingTabStrip.getChildAt(tabIndex)
        tab.id = id
    }
}
