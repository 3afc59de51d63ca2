/*
 * Wraps the booking service's summary endpoints so a missing booking is an ordinary result: a 404
 * for one journey yields null, and a 404 for a whole booking number yields an empty list.
 */
package nl.calvino.mobile.booking;

import java.util.Collections;
import java.util.List;

import nl.calvino.mobile.booking.model.BookingAbstract;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;
import nl.calvino.mobile.exception.NotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BookingAbstractClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(BookingAbstractClient.class);

    private final BookingApi bookingApi;

    public BookingAbstractClient(Stage stage) {
        bookingApi = BookingApi.create(stage);
    }

    public BookingAbstract getBookingAbstract(String deviceId, String journeyId, String acceptLanguage) {
        try {
            // Any other failure status still surfaces as ClientUtil's unchecked exception, for
            // example 401 as UnauthorizedException.
            return ClientUtil.execute(bookingApi.getBookingAbstract(deviceId, journeyId, acceptLanguage));
        } catch (NotFoundException e) {
            return null;
        }
    }

    public List<BookingAbstract> getAllBookingAbstract(String deviceId, String dnr, String acceptLanguage) {
        try {
            return ClientUtil.execute(bookingApi.getAllBookingAbstracts(deviceId, dnr, acceptLanguage));
        } catch (NotFoundException e) {
            // This list is immutable; a successful call with a null body still returns null.
            return Collections.emptyList();
        }
    }
}
