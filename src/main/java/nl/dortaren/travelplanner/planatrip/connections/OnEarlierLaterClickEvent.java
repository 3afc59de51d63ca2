package nl.dortaren.travelplanner.planatrip.connections;

/**
 * It contains a boolean isEarlier, if true, then the user clicked the earlier, if false
 * then the user clicked the later button.
 */
public class OnEarlierLaterClickEvent {

    /**
     * Set once in the constructor; no setter changes it.
     */
    private boolean earlier;

    public OnEarlierLaterClickEvent(boolean earlier) {
        this.earlier = earlier;
    }

    public boolean isEarlier() {
        return earlier;
    }

}
