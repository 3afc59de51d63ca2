/*
 * Click handler for the import form. It reads and trims the booking number and the email, hides
 * the keyboard, and then decides whether to open ImportBookingLoaderActivity with both values as
 * extras. Which checks apply depends on the environment stored in Preferences. On success it
 * finishes the form activity, so the form leaves the back stack.
 */
package nl.dortaren.travelplanner.mybookings.bookingimport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.util.AppConstants;
import nl.calvino.networking.apiconfiguration.AppEnvironment;
import nl.calvino.utils.SuperAndroidQuery;

/**
 * Listener for clicking the import button
 */
public class OnImportBookingClickListener implements View.OnClickListener {

    private Activity activity;
    private SuperAndroidQuery saq;

    /**
     * Constructor
     *
     * @param activity activity holding the import form
     */
    public OnImportBookingClickListener(final Activity activity) {
        this.activity = activity;
        saq = new SuperAndroidQuery(activity);
    }

    @Override
    public void onClick(final View clickedView) {
        // Both values are trimmed before any check, so " 1234567 " counts as the seven-character
        // "1234567".
        String dnr = saq.id(R.id.dnr).getText().toString().trim();
        String email = saq.id(nl.nshispeed.R.id.email).getText().toString().trim();

        hideKeyboard();

        // Field errors are shown only on PROD; in every other environment an invalid entry gets no
        // on-screen error.
        if (Preferences.getEnvironment() == AppEnvironment.PROD) {
            final TextInputLayout dnrInputField = saq.id(R.id.dnr_layout).getView(TextInputLayout.class);
            if (!validateDnr(dnr)) {
                dnrInputField.setError(InternationalApplication.getAppContext().getString(R.string.mybookings_validatie_dnr));
            } else {
                // Turning off the error state also clears any error message left from an earlier
                // click.
                dnrInputField.setErrorEnabled(false);
            }

            final TextInputLayout emailInputField = saq.id(R.id.email_layout).getView(TextInputLayout.class);
            if (!isValidEmail(email)) {
                emailInputField.setError(InternationalApplication.getAppContext().getString(R.string.mybookings_validatie_email));
            } else {
                emailInputField.setErrorEnabled(false);
            }
        }

        InternationalApplication.logEntry("User wants to import booking " + dnr);

        // Validation is skipped on the acceptance environment
        if (Preferences.getEnvironment() == AppEnvironment.ACC || (validateDnr(dnr) && isValidEmail(email))) {
            InternationalApplication.logEntry("starting ImportBookingLoaderActivity");
            final Intent intent = new Intent(activity, ImportBookingLoaderActivity.class);
            intent.putExtra(AppConstants.DNR_PARAMETER, dnr);
            intent.putExtra(AppConstants.EMAIL_PARAMETER, email);
            activity.startActivity(intent);
            activity.finish();
        } else {
            InternationalApplication.logEntry("dnr or email did not pass validation");
        }
    }

    private boolean validateDnr(String dnr) {
        // Only the length is checked, so any seven characters pass, for example "AB12CD3".
        return dnr.length() == 7;
    }

    private boolean isValidEmail(String email) {
        // Matches against the platform's Patterns.EMAIL_ADDRESS; an empty string does not match.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void hideKeyboard() {
        final View v = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) InternationalApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
