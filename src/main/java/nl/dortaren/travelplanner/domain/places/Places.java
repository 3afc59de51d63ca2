/*
 * Top-level places response whose payload list starts empty; links and meta are stored but have no
 * accessors.
 */
package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Places implements Serializable {

  private List<Payload> payload = new ArrayList<>();
  private Map<String, Link> links;
  private Meta meta;

  public List<Payload> getPayload() {
    return payload;
  }

}
