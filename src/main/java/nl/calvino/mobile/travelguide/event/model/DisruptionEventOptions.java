/*
 * Wraps the list of connection changes carried by a disruption event and compares instances by
 * that list.
 */
package nl.calvino.mobile.travelguide.event.model;

import java.util.List;
import java.util.Objects;

public class DisruptionEventOptions {
    private List<ConnectionChange> connectionChanges;

    /**
     * Keeps the given list as it is, while the no-argument constructor leaves it null.
     */
    public DisruptionEventOptions(List<ConnectionChange> connectionChanges) {
        this.connectionChanges = connectionChanges;
    }

    public DisruptionEventOptions() {
    }

    public List<ConnectionChange> getConnectionChanges() {
        return connectionChanges;
    }

    /**
     * The lists are compared element by element, and because ConnectionChange does not override
     * equals, the elements match only when they are the same objects.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DisruptionEventOptions that = (DisruptionEventOptions) o;
        return Objects.equals(connectionChanges, that.connectionChanges);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionChanges);
    }

    @Override
    public String toString() {
        return "DisruptionEventOptions{" +
                "connectionChanges=" + connectionChanges +
                '}';
    }
}
