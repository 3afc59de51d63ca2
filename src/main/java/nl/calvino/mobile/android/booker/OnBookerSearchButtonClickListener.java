/*
 * Click handler that, when the current travel request passes validation, opens the native booker
 * for that request's origin and destination stations.
 */
package nl.calvino.mobile.android.booker;

import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelRequestValidation;

public class OnBookerSearchButtonClickListener implements View.OnClickListener {


	private final BookerActivity bookerActivity;

	public OnBookerSearchButtonClickListener(BookerActivity bookerActivity) {
		this.bookerActivity = bookerActivity;
	}

	@Override
	public void onClick(View v) {

		// If validation fails, the click does nothing further here.
		if (TravelRequestValidation.validate(bookerActivity)) {
			final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
			// Both locations must be Station instances, or the casts throw ClassCastException.
			final Intent intent = NativeBookerActivity.getStartIntent(
					bookerActivity,
					(Station) travelRequest.getFromLocation(),
					(Station) travelRequest.getToLocation());

			bookerActivity.startActivity(intent);

		}
	}
}
