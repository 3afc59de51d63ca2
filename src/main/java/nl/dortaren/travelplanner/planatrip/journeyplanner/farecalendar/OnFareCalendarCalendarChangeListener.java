/*
 * Reacts to a page selection by moving the pager passed in as monthViewPager to the same position,
 * marking the matching header tile active and logging the chosen month through TrackerUtil. Scroll
 * callbacks are ignored.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

public class OnFareCalendarCalendarChangeListener implements ViewPager.OnPageChangeListener {

    private ViewPager monthViewPager;
    private FareCalendarMonthPagerAdapter fareCalendarHeaderPagerAdapter;
    private List<FarePriceIndicator> farePrices;
    private FareCalendarActivity fareCalendarActivity;

    public OnFareCalendarCalendarChangeListener(final FareCalendarActivity fareCalendarActivity, final ViewPager monthViewPager, final FareCalendarMonthPagerAdapter fareCalendarHeaderPagerAdapter, List<FarePriceIndicator> farePrices) {
        this.fareCalendarActivity = fareCalendarActivity;
        this.monthViewPager = monthViewPager;
        this.fareCalendarHeaderPagerAdapter = fareCalendarHeaderPagerAdapter;
        this.farePrices = farePrices;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // The move is posted to the current thread's looper instead of run at once, so
        // monthViewPager changes page after this callback returns rather than during it.
        new Handler().post(() -> monthViewPager.setCurrentItem(position, true));
        fareCalendarHeaderPagerAdapter.select(position);
        // Logs the month number for the position, or "-1" when positionToMonth finds none.
        TrackerUtil.INSTANCE.countEvent("FareCalendar", "SelectMonth", String.valueOf(FareCalendarHelper.positionToMonth(farePrices, position)));
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
