/*
 * Click listener that closes the given activity by finishing it whenever the view it is attached
 * to is clicked.
 */
package nl.dortaren.travelplanner.mybookings.tickets;

import android.app.Activity;
import android.view.View;

public class OnCloseClickListener implements View.OnClickListener {

    private Activity activity;

    public OnCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
