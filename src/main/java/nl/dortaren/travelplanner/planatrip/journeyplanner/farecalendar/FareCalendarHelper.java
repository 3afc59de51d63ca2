/*
 * Static helpers over a fare list: filtering by month, finding the lowest amount, and mapping
 * between a month number and its pager position. Positions count runs of consecutive entries that
 * share a month. FareCalendarMonthPagerAdapter groups its pages the same way, so the two line up
 * only while the list keeps each month's entries together.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;

public class FareCalendarHelper {

    public static List<FarePriceIndicator> filterMonth(final List<FarePriceIndicator> farePriceIndicators, final int month) {
        final List<FarePriceIndicator> farePriceIndicatorsInMonth = new ArrayList<>(30);
        for (FarePriceIndicator farePriceIndicator : farePriceIndicators) {
            // Compares the month number only, so entries of the same month in different years are
            // all kept.
            if (farePriceIndicator.getDate().getMonth() == month) {
                farePriceIndicatorsInMonth.add(farePriceIndicator);
            }
        }
        return farePriceIndicatorsInMonth;
    }

    public static float getLowestPrice(final List<FarePriceIndicator> farePriceIndicators) {
        // Zero means "none found yet", and a list with no amounts returns 0. Because of this, an
        // amount of 0 never sticks: amounts 0 then 5 give 5.
        float lowestPrice = 0;
        for (FarePriceIndicator type : farePriceIndicators) {
            if (type.getAmount().isPresent() && (type.getAmount().get() < lowestPrice || lowestPrice == 0)) {
                lowestPrice = type.getAmount().get();
            }
        }
        return lowestPrice;
    }

    public static int monthToPosition(final List<FarePriceIndicator> farePriceIndicatorsList, final int month) {
        int currentMonth = -1;
        int currentPosition = -1;
        for (FarePriceIndicator farePriceIndicator : farePriceIndicatorsList) {
            if (farePriceIndicator.getDate().getMonth() != currentMonth) {
                currentMonth = farePriceIndicator.getDate().getMonth();
                // Example: months 3,3,4,5 form runs at positions 0,1,2, so month 5 maps to 2; a
                // month that never appears gives -1.
                currentPosition++;
                if (farePriceIndicator.getDate().getMonth() == month) {
                    return currentPosition;
                }
            }
        }
        return -1;
    }

    public static int positionToMonth(final List<FarePriceIndicator> farePriceIndicatorsList, final int position) {
        int currentMonth = -1;
        int currentPosition = -1;
        for (FarePriceIndicator farePriceIndicator : farePriceIndicatorsList) {
            if (farePriceIndicator.getDate().getMonth() != currentMonth) {
                currentMonth = farePriceIndicator.getDate().getMonth();
                currentPosition++;
                // Inverse of monthToPosition; a position past the last run gives -1.
                if (currentPosition == position) {
                    return currentMonth;
                }
            }
        }
        return -1;
    }

}
