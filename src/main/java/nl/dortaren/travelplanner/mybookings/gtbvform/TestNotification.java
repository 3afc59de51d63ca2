/*
 * Builds a push payload by hand and feeds it straight into a new listener service instance,
 * bypassing the messaging system.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import nl.dortaren.travelplanner.pushnotifications.FcmListenerService;

public class TestNotification {

    static public void testNotification() {
        FcmListenerService service = new FcmListenerService();
        {
            Bundle notification = new Bundle();
            // All values are strings, as in a real data message; the message value itself holds a
            // JSON object with a title and a body.
            notification.putString("message", "{\"title\": \"title\", \"body\": \"body\"}");
            notification.putString("itineraryId", "db65413a-143c-436e-b9d1-93f449893cbf");
            notification.putString("isOutbound", "true");
            notification.putString("compensation", "true");
            notification.putString("delay", "30");
            service.onMessageReceived(new RemoteMessage(notification));
        }
    }
}
