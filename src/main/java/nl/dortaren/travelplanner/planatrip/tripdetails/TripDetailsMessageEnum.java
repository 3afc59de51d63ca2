/*
 * Pairs each trip-details message kind with a string resource from the components module and an
 * icon from the app module; the two getters return these ids. FIRST_LEG_NOT_POSSIBLE, DISRUPTION,
 * CHANGE_NOT_POSSIBLE, ADDITIONAL and CANCELLED share the same disruption icon, so only their text
 * tells them apart.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import nl.calvino.components.R;

public enum TripDetailsMessageEnum {
    ALTERNATIVE_TRANSPORT(R.string.tripdetails_alternativeTransport, nl.dortaren.travelplanner.R.drawable.icon_advice_bus_red),
    FIRST_LEG_NOT_POSSIBLE(R.string.tripdetails_firstLegNotPossible, nl.dortaren.travelplanner.R.drawable.icon_advice_disruption),
    DISRUPTION(R.string.tripdetails_disruption, nl.dortaren.travelplanner.R.drawable.icon_advice_disruption),
    MAINTENANCE(R.string.tripdetails_maintenance, nl.dortaren.travelplanner.R.drawable.icon_advice_maintenance),
    CHANGE_NOT_POSSIBLE(R.string.tripdetails_changeNotPossible, nl.dortaren.travelplanner.R.drawable.icon_advice_disruption),
    ADDITIONAL(R.string.tripdetails_additional, nl.dortaren.travelplanner.R.drawable.icon_advice_disruption),
    REPLACEMENT(R.string.tripdetails_replacement, nl.dortaren.travelplanner.R.drawable.icon_bypass),
    CANCELLED(R.string.tripdetails_cancelled, nl.dortaren.travelplanner.R.drawable.icon_advice_disruption);

    /**
     * Fixed per constant by the constructor and never reassigned.
     */
    private final int textResource;
    private final int iconDrawable;

    TripDetailsMessageEnum(int textResource, int iconDrawable) {
        this.textResource = textResource;
        this.iconDrawable = iconDrawable;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public int getTextResource() {
        return textResource;
    }

}
