package nl.dortaren.travelplanner.util;

/**
 * A custom analytics dimension: its index and the value counted for it.
 */
public class CustomerDimension {
    private final int index;
    private final String value;

    public CustomerDimension(int index, String value) {
        this.index = index;
        this.value = value;
    }

}
