/*
 * Enumerates nine bookability states as plain constants with no behaviour of their own.
 */
package nl.calvino.mobile.api.models.offers;

public enum BookableStatus {
    BOOKABLE, CANCELLED_CONNECTION, NO_ONLINE_SALE, NO_SERVICE, NIGHT_TRAIN, PRICE_AT_NEXT_STEP, SHORT_ON_DEPARTURE, SOLD_OUT, TRAIN_LEFT
}
