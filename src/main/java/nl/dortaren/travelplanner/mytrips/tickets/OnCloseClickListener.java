/*
 * Click listener that finishes the Activity passed at construction, closing that screen whenever
 * the bound view is clicked.
 */
package nl.dortaren.travelplanner.mytrips.tickets;

import android.app.Activity;
import android.view.View;

public class OnCloseClickListener implements View.OnClickListener {

	private Activity activity;

	public OnCloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
