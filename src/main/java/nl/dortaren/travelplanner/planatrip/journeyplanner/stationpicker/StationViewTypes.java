package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

/**
 * Enum with view types used in the {@link nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationAdapter}.
 */
public enum StationViewTypes {
    /**
     * Locations belonging to the user.
     */
    MY_LOCATIONS,

    /**
     * AutocompleteStationsView and NearbyStationsView both pass this type to StationAdapter.
     */
    NEARBY_LOCATIONS,

    LAST_CHOOSEN
}
