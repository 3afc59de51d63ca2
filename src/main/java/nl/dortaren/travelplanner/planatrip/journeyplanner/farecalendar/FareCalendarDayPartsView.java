/*
 * A three-tab selector for the morning, afternoon and evening of one fare-calendar day.
 * setFarePriceIndicator builds one tab per period, each with a FareCalendarCustomTabView, and
 * stores it by DayPart. A tab that becomes selected is posted as a
 * FareCalendarDayPartSelectedEvent on the default EventBus. select lets the host pick a tab from
 * code and updates the bold styling of every tab.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.DistributeLayout;
import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;
import nl.dortaren.travelplanner.domain.farecalendar.Period;
import nl.calvino.utils.SuperAndroidQuery;

import org.greenrobot.eventbus.EventBus;

/**
 * FareCalendarDayParts
 */
public class FareCalendarDayPartsView extends DistributeLayout {
    private SuperAndroidQuery saq;

    // The daypart selector
    private TabLayout tabLayout;

    /**
     * Filled by setFarePriceIndicator; select looks tabs up here, so it needs that call to have
     * run first.
     */
    private Map<DayPart, TabLayout.Tab> tabs = new HashMap<>(3);

    /**
     * Constructor
     *
     * @param context The context
     */
    public FareCalendarDayPartsView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context The context
     * @param attrs   The attrs
     */
    public FareCalendarDayPartsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout and attaches the tab listener; the tabs themselves are added later
        // by setFarePriceIndicator.
        initLayout(context);
    }

    /**
     * Init layout
     *
     * @param context The context
     */
    private void initLayout(Context context) {
        saq = new SuperAndroidQuery(
                inflate(context, R.layout.view_farecalendar_dayparts, this));

        // Set the views
        tabLayout = saq.id(R.id.tabLayout).getView(TabLayout.class);
        // Only a change of selection posts an event; unselecting and reselecting are ignored, so
        // selecting the tab already chosen posts nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the day part from the custom view, so every tab must carry a
                // FareCalendarCustomTabView.
                EventBus.getDefault().post(new FareCalendarDayPartSelectedEvent(((FareCalendarCustomTabView) tab.getCustomView()).getDayPart()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public void setFarePriceIndicator(FarePriceIndicator farePriceIndicator) {
        // A null indicator or period list leaves the view without tabs. Otherwise at least three
        // periods are needed, in the order morning, afternoon, evening.
        if (farePriceIndicator != null && farePriceIndicator.getPeriods() != null) {
            List<Period> periods = farePriceIndicator.getPeriods();

            tabs.put(DayPart.MORNING, tabLayout.newTab().setContentDescription(R.string.cd_departuretimes_departure)
                    .setCustomView(new FareCalendarCustomTabView(getContext(), periods.get(0), DayPart.MORNING)));
            tabs.put(DayPart.AFTERNOON, tabLayout.newTab().setContentDescription(R.string.cd_departuretimes_arrival)
                    .setCustomView(new FareCalendarCustomTabView(getContext(), periods.get(1), DayPart.AFTERNOON)));
            tabs.put(DayPart.EVENING, tabLayout.newTab().setContentDescription(R.string.cd_departuretimes_arrival)
                    .setCustomView(new FareCalendarCustomTabView(getContext(), periods.get(2), DayPart.EVENING)));

            // Adding the first tab to an empty TabLayout selects it, which also reaches the tab
            // listener above.
            tabLayout.addTab(tabs.get(DayPart.MORNING));
            tabLayout.addTab(tabs.get(DayPart.AFTERNOON));
            tabLayout.addTab(tabs.get(DayPart.EVENING));

            // Zet nu de id's op de tabs zelf
            setTabId(0, R.id.farecalendar_tab_morning);
            setTabId(1, R.id.farecalendar_tab_afternoon);
            setTabId(2, R.id.farecalendar_tab_evening);
        }

    }

    /**
     * Takes the TabLayout's first child as the container of the tab views, so tabId is the tab's
     * position in that container.
     */
    private void setTabId(int tabId, int tabSettingId) {
        ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(tabId).setId(tabSettingId);
    }

    public void select(DayPart dayPart) {
        // Selecting a different tab posts an event through the listener; then every custom view is
        // restyled, bold only for the chosen part.
        tabs.get(dayPart).select();

        for (Map.Entry<DayPart, TabLayout.Tab> entry: tabs.entrySet()) {
            entry.getValue().getCustomView().setSelected(entry.getKey() == dayPart);
        }
    }
}
