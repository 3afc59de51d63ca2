/*
 * Serializable placeholder type that declares no fields or methods.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

public class Meta implements Serializable {

  public Meta() {
  }

}
