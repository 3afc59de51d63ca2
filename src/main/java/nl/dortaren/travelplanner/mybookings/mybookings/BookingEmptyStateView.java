/*
 * Empty-state view for the bookings list, inflated from its own layout. Its plan-trip button
 * starts the activity returned by InternationalApplication.getStartIntent with false as the flag.
 * The button uses the context the view was built with, captured in the click lambda.
 */
package nl.dortaren.travelplanner.mybookings.mybookings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;

public class BookingEmptyStateView extends FrameLayout {

    public BookingEmptyStateView(final Context context) {
        super(context);
        initLayout(context);
    }

    public BookingEmptyStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        View.inflate(context, R.layout.view_mybookings_bookingemptystate, this);

        findViewById(R.id.planTripButton).setOnClickListener(clickedView -> context.startActivity(InternationalApplication.getStartIntent(context,false)));
    }
}
