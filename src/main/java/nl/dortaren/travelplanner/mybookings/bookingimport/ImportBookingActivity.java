/*
 * Screen where the user enters a booking number and an email to import a booking. The import
 * button hands the form to OnImportBookingClickListener, which validates the fields and moves on.
 * The booking number field turns letters to upper case as they are typed. Closing the screen with
 * the close button or with back slides it out to the bottom.
 */
package nl.dortaren.travelplanner.mybookings.bookingimport;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

/**
 * Activity for importing a booking
 */
public class ImportBookingActivity extends AbstractActivity {

    private static final String TAG = "ImportBookingActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_importbooking);

        saq.id(R.id.importButton).clicked(new OnImportBookingClickListener(this));

        saq.id(R.id.close).clicked(clickedView -> {
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
            finish();
        });

        EditText dnrField = findViewById(R.id.dnr);
        dnrField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "ImportBooking");
        // Runs on every resume, so any email typed before leaving the screen is replaced by the
        // stored one.
        saq.id(nl.nshispeed.R.id.email).text(Preferences.getEmail());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }
}
