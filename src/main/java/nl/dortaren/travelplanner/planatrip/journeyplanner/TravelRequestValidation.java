/*
 * Checks the stored travel request before planning and reports the first problem in an alert
 * dialog. The checks run in a fixed order: from missing, to missing, from equals to, from equals
 * via, to equals via. Only one message is shown per call.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.calvino.components.R;

public class TravelRequestValidation {

    /**
     * Returns false right after showing the first failing message. The via checks rely on
     * equals(null) being false, so a request without a via location passes them. The from and to
     * checks run first, so both are non-null when equals is called on them.
     */
    public static boolean validate(final Context context) {
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        if (travelRequest.getFromLocation() == null) {
            showValidationError(context, R.string.journeyplanner_validation_from);
            return false;
        } else if (travelRequest.getToLocation() == null) {
            showValidationError(context, R.string.journeyplanner_validation_to);
            return false;
        } else if (travelRequest.getFromLocation().equals(travelRequest.getToLocation())) {
            showValidationError(context, R.string.journeyplanner_validation_fromto);
            return false;
        } else if (travelRequest.getFromLocation().equals(travelRequest.getViaLocation())) {
            showValidationError(context, R.string.journeyplanner_validation_fromvia);
            return false;
        } else if (travelRequest.getToLocation().equals(travelRequest.getViaLocation())) {
            showValidationError(context, R.string.journeyplanner_validation_tovia);
            return false;
        }

        return true;
    }

    /**
     * The OK button's handler is empty because clicking an AlertDialog button already dismisses
     * it. The label text is read from the application context, while the dialog itself uses the
     * given context.
     */
    private static void showValidationError(Context context, int messageId) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(messageId).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, InternationalApplication.getAppContext().getString(R.string.ok_button), (dialog, which) -> {
            //do nothing
        });
        alertDialog.show();
    }
}
