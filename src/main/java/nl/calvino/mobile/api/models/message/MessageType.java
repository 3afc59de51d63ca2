/*
 * Names the three kinds of travel message; TravelMessage.getUrl accepts only ACTION_PERSPECTIVE.
 */
package nl.calvino.mobile.api.models.message;

public enum MessageType {
    TRAVEL_MESSAGE,
    READY_TO_GO,
    ACTION_PERSPECTIVE;
}
