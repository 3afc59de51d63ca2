/*
 * Serializable model with no fields, holding no parameter values.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

public class Params implements Serializable {

  public Params() {
  }

}
