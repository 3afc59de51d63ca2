/*
 * Read-only pair of display text and a URL, both possibly null.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import java.io.Serializable;

public class TransferInfo implements Serializable {

  private String text;
  private String url;

  public String getText() {
    return text;
  }

  public String getUrl() {
    return url;
  }

}
