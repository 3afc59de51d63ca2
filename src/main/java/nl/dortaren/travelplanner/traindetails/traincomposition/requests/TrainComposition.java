/*
 * Groups a train's parts in list order together with boarding strings, and can tell whether a
 * given part is the first one.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition.requests;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.Cacheble;

@SuppressWarnings("unused")
public class TrainComposition implements Cacheble {
	private List<Part> parts = new ArrayList<Part>();
    private List<String> boarding = new ArrayList<String>();

	@Override
	public String toString() {
		return "TrainComposition{" +
				"parts=" + parts +
				'}';
	}

	public List<Part> getParts() {
		return parts;
	}

    public List<String> getBoarding(){
        return boarding;
    }

	public boolean isFirstPart(Part part) {
		// Compares by reference, so only the exact object at index 0 matches; an equal copy, an
		// empty list or a null list gives false.
		return parts != null &&  parts.size() != 0  && parts.get(0) == part;
	}

	@Override
	public CacheElement getCacheElement() {
		return null;
	}

	@Override
	public void setCacheElement(CacheElement cacheElement) {
	}
}
