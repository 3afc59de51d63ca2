/*
 * Bookings placeholder shown for a logged-out state. It inflates its layout and makes the login
 * button start LoginActivity with the intent from LoginActivity.getStartIntent.
 */
package nl.dortaren.travelplanner.mybookings.mybookings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.login.LoginActivity;
import nl.calvino.utils.SuperAndroidQuery;

public class BookingNotLoggedinStateView extends FrameLayout {
    private static final String TAG = BookingNotLoggedinStateView.class.getSimpleName();

    private SuperAndroidQuery saq;

    public BookingNotLoggedinStateView(final Context context) {
        super(context);
        initLayout(context);
    }

    public BookingNotLoggedinStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        final View view = View.inflate(context, R.layout.view_mybookings_bookingnotloggedinstate, this);
        saq = new SuperAndroidQuery(view);
        // The lambda keeps the constructor's context, and that context is the one that starts
        // LoginActivity.
        saq.id(R.id.login).clicked(clickedView -> context.startActivity(LoginActivity.getStartIntent(context)));
    }
}
