/*
 * Describes the message shown on a connection row for each trip status. Each constant pairs an
 * optional text resource, a text color resource and an optional icon drawable. CANCELLED and
 * CHANGE_NOT_POSSIBLE have text in the cancelled color but no icon. ALTERNATIVE_TRANSPORT and
 * DISRUPTION have both text and an icon. MAINTENANCE, REPLACEMENT, ALTERNATIVE and ADDITIONAL have
 * only an icon, while SPECIAL and NORMAL have neither. Callers check isPresent on each Optional
 * before they use its value.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import nl.calvino.components.R;
import nl.calvino.guava.Optional;

public enum ConnectionItemMessageEnum {
    CANCELLED(Optional.of(R.string.connections_cancelled), R.color.cancelled, Optional.<Integer>absent()),
    CHANGE_NOT_POSSIBLE(Optional.of(R.string.connections_change), R.color.cancelled, Optional.<Integer>absent()),
    ALTERNATIVE_TRANSPORT(Optional.of(R.string.tripdetails_alternativeTransport), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_advice_bus_red)),
    DISRUPTION(Optional.of(R.string.connections_disruption), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_advice_disruption)),
    /**
     * MAINTENANCE and ALTERNATIVE share the maintenance icon, and ADDITIONAL shares the disruption
     * icon with DISRUPTION.
     */
    MAINTENANCE(Optional.<Integer>absent(), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_advice_maintenance)),
    REPLACEMENT(Optional.<Integer>absent(), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_bypass)),
    ALTERNATIVE(Optional.<Integer>absent(), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_advice_maintenance)),
    ADDITIONAL(Optional.<Integer>absent(), R.color.ns_red, Optional.of(nl.dortaren.travelplanner.R.drawable.icon_advice_disruption)),
    SPECIAL(Optional.<Integer>absent(), R.color.ns_red, Optional.<Integer>absent()),
    NORMAL(Optional.<Integer>absent(), R.color.ns_red, Optional.<Integer>absent());

    private final Optional<Integer> textResource;
    /**
     * A color resource id that callers resolve with ContextCompat.getColor; it is only used when
     * text is present.
     */
    private final int textColor;
    /**
     * Assigned only in the constructor.
     */
    private Optional<Integer> iconDrawable;

    private ConnectionItemMessageEnum(final Optional<Integer> textResource, final int textColor, final Optional<Integer> iconDrawable) {
        this.textResource = textResource;
        this.textColor = textColor;
        this.iconDrawable = iconDrawable;
    }

    public Optional<Integer> getIconDrawable() {
        return iconDrawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public Optional<Integer> getTextResource() {
        return textResource;
    }
}
