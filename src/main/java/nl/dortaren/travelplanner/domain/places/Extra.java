/*
 * Serializable model with no fields, so it carries no values.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

public class Extra implements Serializable {

  public Extra() {
  }

}
