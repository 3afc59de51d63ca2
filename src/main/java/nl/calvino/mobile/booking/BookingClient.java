/*
 * Imports bookings for a device by booking number and email, sending no optional headers and
 * turning any failure status into ClientUtil's exception.
 */
package nl.calvino.mobile.booking;

import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

public class BookingClient {

    private BookingApi api;

    public BookingClient(Stage stage) {
        api = BookingApi.create(stage);
    }

    public void importBooking(String deviceId, String dnr, String email) {
        ClientUtil.execute(api.importBookingsForDevice(deviceId, null, dnr, email, null, null), "importBooking");
    }
}
