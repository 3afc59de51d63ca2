package nl.dortaren.travelplanner.planatrip.tripdetails.prices;

/**
 * Posted when the user clears the chosen price.
 */
public class PriceDeselectedEvent {
}
