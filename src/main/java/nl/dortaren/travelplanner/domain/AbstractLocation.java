package nl.dortaren.travelplanner.domain;

import java.io.Serializable;

/**
 * A place a trip can start or end at: a known station, or the user's current position.
 */
public abstract class AbstractLocation implements Serializable {

  public abstract double getLatitude();

  public abstract double getLongitude();
}
