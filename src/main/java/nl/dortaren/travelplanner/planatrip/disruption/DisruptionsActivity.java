/*
 * Shows the head, lead and body text of a Message passed as a serializable intent extra. The
 * message is read once in onCreate. The views are filled on each resume, and the screen closes
 * itself when no message was supplied.
 */
package nl.dortaren.travelplanner.planatrip.disruption;

import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.databinding.ActivityDisruptionBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Message;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

public class DisruptionsActivity extends AbstractActivity {

    private ActivityDisruptionBinding binding;

    private Message message;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisruptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(nl.calvino.components.R.string.disruption_title);

        // Read extras
        message = (Message) getIntent().getSerializableExtra("Message");
    }

    protected void onResume() {
        super.onResume();
        // Counted on every resume, not only on first creation, so returning to the screen counts
        // again.
        TrackerUtil.countScreenName(this, "Disruptions");

        if (message != null) {
            binding.head.setText(message.getHead());
            binding.lead.setText(message.getLead());
            binding.text.setText(message.getText());
        } else {
            finish();
        }
    }
}
