/*
 * Shows the first message of a leg as a tappable row, and a tap hands that same message to a click
 * listener. A disruption puts its lead text over two lines. Any other message type shows its head
 * on one line, and on a second line a period built from its optional start and end date and time.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.Optional;

import java.util.Locale;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartLegdisruptionBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Message;
import nl.dortaren.travelplanner.domain.travelplanner.MessageType;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.calvino.components.R;
import nl.calvino.guava.StringUtil;

public class LegDisruptionView extends FrameLayout implements TripPartView {

    private ViewTripdetailsTrippartLegdisruptionBinding binding;

    public LegDisruptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public LegDisruptionView(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        binding = ViewTripdetailsTrippartLegdisruptionBinding
                .inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void update(Leg leg, Trip trip, Optional<TravelRequest> travelRequest) {
        // The leg must carry at least one message, because get(0) throws on an empty list; only
        // the first message is shown.
        final Message message = leg.getMessages().get(0);
        setOnClickListener(new OnLegDisruptionClickListener(getContext(), message));

        if (message.getType() == MessageType.DISRUPTION) {
            // Both branches set the line count and the second line's visibility, so a reused view
            // does not keep the other layout.
            binding.firstLine.setLines(2);
            binding.secondLine.setVisibility(GONE);
            binding.firstLine.setText(StringUtil.upperCaseFirstCharacter(message.getLead()));
        } else {
            binding.firstLine.setLines(1);
            binding.secondLine.setVisibility(VISIBLE);
            binding.firstLine.setText(StringUtil.upperCaseFirstCharacter(message.getHead()));
            binding.secondLine.setText(createMaintenancePeriod(message));
        }
    }

    /**
     * Joins the parts that are present, in this order: the from word with the start date, the
     * start time, the till word, the end date, the end time. Dates use the day number and the
     * short month name of the default locale. With no part present the result is empty.
     */
    private String createMaintenancePeriod(Message message) {
        final StringBuffer sb = new StringBuffer();
        if (message.getStartDate().isPresent()) {
            sb.append(getContext().getString(R.string.tripdetails_disruption_from));
            sb.append(" ");
            sb.append(message.getStartDate().get().format("D MMM", Locale.getDefault()));
        }

        if (message.getStartTime().isPresent()) {
            sb.append(" ");
            sb.append(message.getStartTime().get().format("h:mm"));
        }

        // The till word is added once if either end part exists, and is left out when the period
        // has no end.
        if (message.getEndDate().isPresent() || message.getEndTime().isPresent()) {
            sb.append(" ");
            sb.append(getContext().getString(R.string.tripdetails_disruption_till));
            sb.append(" ");
        }


        if (message.getEndDate().isPresent()) {
            sb.append(message.getEndDate().get().format("D MMM", Locale.getDefault()));
        }

        if (message.getEndTime().isPresent()) {
            sb.append(" ");
            sb.append(message.getEndTime().get().format("h:mm"));
        }

        return sb.toString();
    }

    @Override
    public View getView() {
        return this;
    }
}
