/*
 * Creates both pages once in the constructor and hands out the same two views each time the pager
 * asks. Callers can therefore fill them through the getters whether or not they are attached.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Two pages, in the order of the tabs: the departures and the arrivals of the station.
 */
class DepartureTimesViewPagerAdapter extends PagerAdapter {

    private final DepartureTimesView departureTimesView;
    private final DepartureTimesView arrivalTimesView;

    DepartureTimesViewPagerAdapter(Context context) {
        departureTimesView = new DepartureTimesView(context);
        arrivalTimesView = new DepartureTimesView(context);
    }

    /**
     * One listener serves both pages.
     */
    void setRefreshListener(DepartureTimesView.DepartureTimesReloadListener listener) {
        departureTimesView.setDepartureTimesReloadListener(listener);
        arrivalTimesView.setDepartureTimesReloadListener(listener);
    }

    DepartureTimesView getDepartureTimesView() {
        return departureTimesView;
    }

    DepartureTimesView getArrivalTimesView() {
        return arrivalTimesView;
    }

    @Override
    public int getCount() {
        // Fixed at two pages: position 0 is departures, and any other position is arrivals.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, since instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = position == 0 ? departureTimesView : arrivalTimesView;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed from the container but kept in the fields, so a later instantiateItem adds the
        // same view back with its content.
        container.removeView((View) object);
    }
}
