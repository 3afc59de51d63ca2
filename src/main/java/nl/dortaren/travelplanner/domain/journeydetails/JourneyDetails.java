package nl.dortaren.travelplanner.domain.journeydetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.Cacheble;
import nl.dortaren.travelplanner.domain.travelplanner.Note;
import nl.dortaren.travelplanner.domain.travelplanner.Stop;

/**
 * The route of one train: every stop on it (note indexes point into this list), the stops it
 * calls at for the traveller, its names and its attributes.
 */
public class JourneyDetails implements Serializable, Cacheble {

    volatile CacheElement cacheElement;
    private List<Stop> stops = new ArrayList<>();
    private List<Stop> affectedStops = new ArrayList<>();
    private List<Name> names = new ArrayList<>();
    private List<Note> notes = new ArrayList<>();

    public int getLastStopIdx() {
        return stops.size() - 1;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public List<Stop> getAffectedStops() {
        return affectedStops;
    }

    public List<Name> getNames() {
        return names;
    }

    public List<Note> getNotes() {
        return notes;
    }

    @Override
    public CacheElement getCacheElement() {
        return cacheElement;
    }

    @Override
    public void setCacheElement(CacheElement cacheElement) {
        this.cacheElement = cacheElement;
    }
}
