/*
 * Builds the text for a walking or transfer part from its distance and duration, either for a trip
 * leg or for booking stop information. Both paths pick the walk or transfer format string and fill
 * it with the distance text and the duration. They share one metre and kilometre rule.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation;
import nl.dortaren.travelplanner.util.formatting.Formatter;
import nl.calvino.components.R;
import nl.calvino.external.LegType;

public class DistanceFormatter implements Formatter<Leg> {

    private final Context context;

    public DistanceFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String format(Leg leg) {
        // A leg without a distance gives an empty string rather than a partial text.
        if (!leg.getDistanceInMeters().isPresent()) {
            return "";
        }

        Integer distance = leg.getDistanceInMeters().get();
        return context.getString(
                getTransferTypeString(leg),
                getDistanceText(distance),
                leg.getDurationInMinutes());
    }

    private int getTransferTypeString(Leg leg) {
        return leg.isWalkingLeg() ? R.string.tripdetails_walk : R.string.tripdetails_transfer;
    }

    public String format(BookingDetailStopInformation stopInformation) {
        // The distance is truncated to whole metres before formatting.
        int distance = (int) stopInformation.getDistance();
        return context.getString(
                getTransferTypeString(stopInformation.getTransferType()),
                getDistanceText(distance),
                stopInformation.getDuration());
    }

    private int getTransferTypeString(LegType transferType) {
        return transferType == LegType.WALK ? R.string.tripdetails_walk : R.string.tripdetails_transfer;
    }

    private String getDistanceText(Integer distance) {
        // Below 1000 the raw metre count is shown; for example, 850 gives 850 followed by the
        // metre word.
        if (distance < 1000) {
            return distance + " " + context.getString(R.string.tripdetails_walk_meter);
        } else {
            return formatToKm(distance);
        }
    }

    private String formatToKm(double distance) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(1);
        // For 1250 m: 1.25 km times 10 is 12.5, which rounds to 13 and divides back to 1.3. The
        // locale format drops a trailing zero, so 2000 m shows as 2.
        return nf.format(round(distance / 1000.0, 1)) + " " + context.getString(R.string.tripdetails_walk_km);
    }

    private double round(double value, int decimals) {
        double multiplier = (int) Math.pow(10, decimals);
        return Math.round(value * multiplier) / multiplier;
    }
}
