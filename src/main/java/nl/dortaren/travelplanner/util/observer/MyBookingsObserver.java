/*
 * MyBookingsObserver is one shared Observable that holds a number, which starts at 0. Each
 * setNumber call notifies every observer with the new value.
 */
package nl.dortaren.travelplanner.util.observer;

import java.util.Observable;
import java.util.Observer;

public class MyBookingsObserver extends Observable {
    private static final MyBookingsObserver myBookingsObserver = new MyBookingsObserver();
    public static MyBookingsObserver getInstance() {
        return myBookingsObserver;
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
        // Re-sends the current number at once, so a new observer gets it straight away. The
        // observers registered earlier are notified again as well.
        setNumber(number);
    }
}
