/*
 * Click handler for a price message panel that alternates between selecting and deselecting its
 * price response, posting the matching event on the default EventBus on each click.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices;

import android.content.Context;
import android.view.View;

import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;

import org.greenrobot.eventbus.EventBus;

public class OnMessageClickedListener implements View.OnClickListener {

    private static final String TAG = OnMessageClickedListener.class.getSimpleName();

    private final Context context;

    private final PriceResponse connectionPrice;

    /**
     * Starts false, so the first click selects, the second deselects, the third selects again; the
     * state belongs to this listener instance.
     */
    private boolean clicked;

    public OnMessageClickedListener(final Context context, final PriceResponse connectionPrice) {
        this.context = context;
        this.connectionPrice = connectionPrice;
    }

    @Override
    public void onClick(final View v) {

        if (clicked) {
            EventBus.getDefault().post(new PriceDeselectedEvent());
        } else {
            // No specific class offer is attached, hence the null second argument.
            EventBus.getDefault().post(new PriceSelectedEvent(connectionPrice, null));
        }

        clicked = !clicked;
    }
}
