package nl.dortaren.travelplanner.util.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * Holds the number of saved trips and tells its observers when it is set, like
 * {@link MyBookingsObserver} does for bookings.
 */
public class SavedTripsObserver extends Observable {
    private static final SavedTripsObserver savedTripsObserver = new SavedTripsObserver();
    public static SavedTripsObserver getInstance() {
        return savedTripsObserver;
    }

    private int number;

    public void setNumber(int number) {
        this.number = number;
        setChanged();
        notifyObservers(number);
    }

    public int getNumber() {
        return this.number;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        // A new observer gets the current number at once.
        setNumber(number);
    }
}
