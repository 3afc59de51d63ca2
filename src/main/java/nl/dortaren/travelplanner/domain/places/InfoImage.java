/*
 * Image entry pairing a qualifier string with a link; the two constants give qualifier values
 * callers can compare against.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

public class InfoImage implements Serializable {

  public static final String LANDSCAPE = "landscape";
  public static final String PORTRAIT = "portrait";

  private String qualifier;
  private Link link;

  public Link getLink() {
    return link;
  }

  public String getQualifier() {
    return qualifier;
  }

}
