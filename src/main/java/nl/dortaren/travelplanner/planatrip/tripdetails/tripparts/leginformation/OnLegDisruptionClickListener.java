/*
 * A click handler that carries one disruption message into DisruptionsActivity. The context and
 * message are captured at construction, so every click opens the same message.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.domain.travelplanner.Message;
import nl.dortaren.travelplanner.planatrip.disruption.DisruptionsActivity;

/**
 * Opens the message screen for a leg's disruption message.
 */
public class OnLegDisruptionClickListener implements View.OnClickListener {

    private final Context context;
    private final Message message;

    public OnLegDisruptionClickListener(final Context context, final Message message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(context, DisruptionsActivity.class);
        // The key is a literal, so DisruptionsActivity must read the extra under exactly
        // "Message".
        intent.putExtra("Message", message);
        // No task flag is added, so the context passed in must be able to start an activity
        // itself, such as an Activity.
        context.startActivity(intent);
    }

}
