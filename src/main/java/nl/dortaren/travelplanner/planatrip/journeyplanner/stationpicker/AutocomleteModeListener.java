/*
 * Callback told whether the station search field enters or leaves autocomplete mode.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

public interface AutocomleteModeListener {

    void autocompleteMode(boolean inAutoCompleteMode);

}
