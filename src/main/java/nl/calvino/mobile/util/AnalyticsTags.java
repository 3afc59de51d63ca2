/*
 * Groups the analytics tag strings for action perspective messages and the options offered with
 * them.
 */
package nl.calvino.mobile.util;

public interface AnalyticsTags {

    /**
     * Tags for action perspective messages and options
     */

    interface ActionPerspectiveTags {
        String MESSAGE_SAME_CARRIER = "same-carrier";
        /**
         * Has the same value as OPTION_OTHER_CARRIER, so the tag alone does not say whether a
         * message or an option was meant. The same holds for take-train and delay-compensation.
         */
        String MESSAGE_OTHER_CARRIER = "other-carrier";
        String MESSAGE_TAKE_TRAIN = "take-train";
        String MESSAGE_DELAY_COMPENSATION = "delay-compensation";
        String MESSAGE_DISRUPTION = "disruption";
        String MESSAGE_POSTPONE = "postpone";
        String OPTION_REBOOK = "rebook";
        String OPTION_OTHER_CARRIER = "other-carrier";
        String OPTION_CANCEL = "cancel";
        String OPTION_DELAY_COMPENSATION = "delay-compensation";
        String OPTION_TAKE_TRAIN = "take-train";
        String OPTION_POSTPONE_JOURNEY = "postpone-journey";
        String OPTION_CANCEL_JOURNEY = "cancel-journey";
        String OPTION_SERVICE_DESK = "service-desk";
    }
}
