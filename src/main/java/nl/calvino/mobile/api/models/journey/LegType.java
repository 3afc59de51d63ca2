/*
 * Lists the kinds of journey leg; each constant carries a string equal to its own name, which
 * toString returns.
 */
package nl.calvino.mobile.api.models.journey;

public enum LegType {
    JOURNEY("JOURNEY"),

    WALK("WALK"),

    TRANSFER("TRANSFER"),

    BIKE("BIKE"),

    CAR("CAR"),

    TAXI("TAXI"),

    BUS("BUS");

    private String value;

    private LegType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
