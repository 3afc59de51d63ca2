/*
 * Compact version of the logged-out bookings placeholder. It wires login the same way as
 * BookingNotLoggedinStateView but uses the small-state layout. The login button starts
 * LoginActivity with the intent from LoginActivity.getStartIntent.
 */
package nl.dortaren.travelplanner.mybookings.mybookings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.login.LoginActivity;
import nl.calvino.utils.SuperAndroidQuery;

public class BookingSmallNotLoggedinStateView extends FrameLayout {
    private static final String TAG = BookingSmallNotLoggedinStateView.class.getSimpleName();

    private SuperAndroidQuery saq;

    public BookingSmallNotLoggedinStateView(final Context context) {
        super(context);
        initLayout(context);
    }

    public BookingSmallNotLoggedinStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        final View view = View.inflate(context, R.layout.view_mybookings_bookingsmallnotloggedinstate, this);
        saq = new SuperAndroidQuery(view);
        // Each click builds a fresh intent from the context passed at construction.
        saq.id(R.id.login).clicked(clickedView -> context.startActivity(LoginActivity.getStartIntent(context)));
    }

}
