/*
 * Place entry from a response; of its fields only the locations list is exposed, and every list
 * starts empty rather than null on a constructed instance.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Payload implements Serializable {

  private String name;
  private String type;
  private String open;
  private Boolean stationBound;
  private List<Object> identifiers = new ArrayList<>();
  private List<Location> locations = new ArrayList<>();
  private List<Object> advertImages = new ArrayList<>();
  private List<Object> infoImages = new ArrayList<>();

  public List<Location> getLocations() {
    return locations;
  }

}
