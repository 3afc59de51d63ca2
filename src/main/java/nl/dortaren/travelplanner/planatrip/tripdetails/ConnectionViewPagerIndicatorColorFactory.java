/*
 * Builds the page indicators for a trip details pager, one for each trip. Every entry is the same
 * shared indicator. It paints blue when active and light grey otherwise, and makes a new
 * anti-aliased Paint on each call.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.customview.PaintableIndicator;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.components.R;

public class ConnectionViewPagerIndicatorColorFactory {

    private static PaintableIndicator normalIndicator = new PaintableIndicator() {

        @Override
        public Paint getPaint(boolean active) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            if (active) {
                paint.setColor(InternationalApplication.getAppContext().getResources().getColor(R.color.ns_blue));

            } else {
                paint.setColor(InternationalApplication.getAppContext().getResources().getColor(R.color.ns_light_grey));

            }
            return paint;
        }
    };

    /**
     * The result has the same size as trips, and an empty trip list gives an empty list; each trip
     * is only counted, not inspected.
     */
    public static List<PaintableIndicator> create(List<Trip> trips) {
        List<PaintableIndicator> result = new ArrayList<>(trips.size());
        for (Trip trip : trips) {
            result.add(normalIndicator);
        }
        return result;
    }
}
