/*
 * Supplies month header pages for a ViewPager, one FareCalendarMonthView per run of consecutive
 * same-month entries. Each page is labelled with its month and the lowest whole-unit fare of that
 * month. All views are built up front and reused: instantiateItem adds a stored view to the
 * container and destroyItem takes it out again. select marks one page as active.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;

public class FareCalendarMonthPagerAdapter extends PagerAdapter {
    private Context context;
    private List<FarePriceIndicator> farePriceIndicators;
    private List<FareCalendarMonthView> fareCalendarMonthViews = new ArrayList<>();

    public FareCalendarMonthPagerAdapter(final Context context, final List<FarePriceIndicator> farePriceIndicators) {
        this.context = context;
        this.farePriceIndicators = farePriceIndicators;
        int currentMonth = -1;
        for (FarePriceIndicator farePriceIndicator : farePriceIndicators) {
            if (farePriceIndicator.getDate().getMonth() != currentMonth) {
                currentMonth = farePriceIndicator.getDate().getMonth();
                FareCalendarMonthView fareCalendarMonthView = new FareCalendarMonthView(context);
                fareCalendarMonthView.setDate(farePriceIndicator.getDate());
                // The lowest price is cast to int, so a month without any amount shows "€ 0".
                fareCalendarMonthView.setPrice("€ " + (int) FareCalendarHelper.getLowestPrice(FareCalendarHelper.filterMonth(farePriceIndicators, currentMonth)));
                fareCalendarMonthViews.add(fareCalendarMonthView);
            }
        }
    }

    public int getNumberOfViews() {
        return fareCalendarMonthViews.size();
    }

    @Override
    public int getCount() {
        return fareCalendarMonthViews.size();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        // A stored view is added again when its page comes back, and a view can have only one
        // parent, so it must be removed here first.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final FareCalendarMonthView fareCalendarMonthView = fareCalendarMonthViews.get(position);
        container.addView(fareCalendarMonthView);
        return fareCalendarMonthView;
    }

    public void select(int position) {
        // All views are reset first so only the given position stays active; a position outside
        // the list throws IndexOutOfBoundsException.
        for (FareCalendarMonthView fareCalendarMonthView : fareCalendarMonthViews){
            fareCalendarMonthView.select(false);
        }
        fareCalendarMonthViews.get(position).select(true);
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
