package nl.dortaren.travelplanner.domain.places;

import java.io.Serializable;

/**
 * A link in a places answer; nothing reads its content.
 */
public class Link implements Serializable {
}
