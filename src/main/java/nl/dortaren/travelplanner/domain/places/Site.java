/*
 * Read-only pair of a URL and its qualifier, both possibly null.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

public class Site implements Serializable {

  private String url;
  private String qualifier;

  public String getQualifier() {
    return qualifier;
  }

  public String getUrl() {
    return url;
  }

}
