/*
 * Travel direction choice, each constant carrying the id of an Android string resource returned by
 * getStringResource.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import nl.calvino.components.R;

public enum DepartureArrival {

  DEPARTURE(R.string.journeyplanner_departure), ARRIVAL(R.string.journeyplanner_arrival);

  private int stringResource;

  DepartureArrival(final int stringResource) {
    this.stringResource = stringResource;
  }

  public int getStringResource() {
    return stringResource;
  }
}
