/*
 * Receives the result of one departure or arrival request and passes it to one page of the screen,
 * keeping the station that the rows will need. Success replaces that page's list; failure is
 * logged and only stops the page's refresh spinner.
 */
package nl.dortaren.travelplanner.departuretimes;

import java.util.List;

import nl.dortaren.travelplanner.domain.Station;
import nl.calvino.logger.LogUtil;

public class DepartureTimesReceivedListener {

	private static final String TAG = DepartureTimesReceivedListener.class.getSimpleName();

	private DepartureTimesView departureTimesView;
	private Station station;

	DepartureTimesReceivedListener(DepartureTimesView departureTimesView, Station station) {
		this.departureTimesView = departureTimesView;
		this.station = station;
	}

	/**
	 * Failures are logged and stop the refresh spinner, and the page keeps its previous list.
	 */
	public void onRequestFailure(Throwable throwable) {
		LogUtil.e(TAG, "Cannot retrieve departure or arrival times", throwable);
		departureTimesView.stopRefreshing();
	}

	/**
	 * The list is untyped and passed on as is; its size is written to the error-level log.
	 */
	public void onRequestSuccess(List arrayList) {
		LogUtil.e(TAG, "Retrieved departure / arrival times: " + arrayList.size());
		departureTimesView.update(arrayList, station);
	}
}
