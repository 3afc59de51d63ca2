/*
 * Shows the second-class and first-class sales prices of one trip. update makes the whole view
 * invisible when the trip has no price response. Otherwise it shows each class line only when that
 * class's offer exists and has a sales price, formatting the amount with two decimals in the
 * default locale.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.Locale;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceOffer;
import nl.calvino.utils.SuperAndroidQuery;

public class ConnectionPriceView extends FrameLayout {

    /**
     * Static, so every instance shares one formatter; each construction sets the same two-digit
     * fraction on it.
     */
    private static final NumberFormat numberFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
    private SuperAndroidQuery saq;

    public ConnectionPriceView(@NonNull final Context context) {
        super(context);
        initLayout(context, null);
    }

    public ConnectionPriceView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        View root = inflate(context, R.layout.view_connection_price, this);
        saq = new SuperAndroidQuery(root);
        // Fixes the output at two decimals, e.g. 12.5 becomes 12.50 and 7 becomes 7.00, using the
        // default locale's decimal separator.
        numberFormatter.setMinimumFractionDigits(2);
        numberFormatter.setMaximumFractionDigits(2);
    }

    public void update(final Trip trip) {
        if (trip.getPriceResponse() != null) {
            setVisibility(VISIBLE);

            // The offer is cast to PriceOffer; the amount is read only when the offer is present
            // and its sales price is non-null.
            if (trip.getPriceResponse().getSecondClass().isPresent() && ((PriceOffer) trip.getPriceResponse().getSecondClass().get()).getSalesPrice() != null) {
                String text = getContext().getString(R.string.connections_priceSecondClass) + " " +
                    numberFormatter.format(((PriceOffer) trip.getPriceResponse().getSecondClass().get()).getSalesPrice().getAmount());
                saq.id(R.id.priceSecondClass).text(text).visible();
            } else {
                // INVISIBLE rather than GONE keeps this line's space, so the other price does not
                // move.
                saq.id(R.id.priceSecondClass).invisible();
            }

            if (trip.getPriceResponse().getFirstClass().isPresent() && ((PriceOffer) trip.getPriceResponse().getFirstClass().get()).getSalesPrice() != null) {
                String text = getContext().getString(R.string.connections_priceFirstClass) + " " +
                    numberFormatter.format(((PriceOffer) trip.getPriceResponse().getFirstClass().get()).getSalesPrice().getAmount());
                saq.id(R.id.priceFirstClass).text(text).visible();
            } else {
                saq.id(R.id.priceFirstClass).invisible();
            }
        } else {
            // INVISIBLE keeps the view's space, so the surrounding layout does not shift when a
            // price arrives later.
            setVisibility(INVISIBLE);
        }
    }

}
