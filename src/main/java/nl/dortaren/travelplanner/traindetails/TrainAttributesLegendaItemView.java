/*
 * Builds one legend row for a journey note. It inflates the row layout into itself, picks the icon
 * from the TrainAttribute matched to the note key, and sets the text to the note value with its
 * first letter uppercased. When the note covers only part of the route, two spaces and a "(from -
 * to)" range of stop names are appended.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsTrainattributeslegendaitemBinding;
import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.domain.travelplanner.Note;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttribute;
import nl.calvino.guava.Optional;
import nl.calvino.guava.StringUtil;
import nl.calvino.logger.LogUtil;

/**
 * {@link TrainAttributesLegendaItemView} shows a small legenda for the train attributes.
 *
 */

public class TrainAttributesLegendaItemView extends FrameLayout {

    private static final String TAG = "TrainAttributesLegendaItemView";

    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaItemView(final Context context, JourneyDetails journeyDetails, Note note) {
        super(context);
        init(journeyDetails, note);
    }

	private void init(JourneyDetails journeyDetails, Note note) {

		ViewJourneydetailsTrainattributeslegendaitemBinding binding =
				ViewJourneydetailsTrainattributeslegendaitemBinding.inflate(LayoutInflater.from(getContext()), this, true);
		TrainAttribute ta = TrainAttribute.getTrainAttribute(note.getKey());
		binding.icon.setImageResource(ta.getDrawableResource());

		// An error is logged when the key maps to INFO, but the row is still shown with that
		// attribute's icon.
		if(ta == TrainAttribute.INFO) {
			LogUtil.e(TAG, "missing " + note.getKey() + " " + note.getValue());
		}

		String text = StringUtil.upperCaseFirstCharacter(note.getValue());
		Optional<String> additionalText = evaluateAdditionalText(journeyDetails, note);
		if(additionalText.isPresent()) {
			text = text+"  " + additionalText.get();
		}

		binding.text.setText(text);
	}

    /**
     * Create <i>"(start station - end station)"</i> if note is not for entire journey, otherwise return
     * absent.
     *
     * @return
     */
    private Optional<String> evaluateAdditionalText(JourneyDetails journeyDetails, Note note) {

        try {
            // No range is added only when the note starts at stop index 0 and ends at the last
            // stop index. With four stops (last index 3) and a note from 1 to 3, the text gets "(B
            // - D)", where B and D are the names at indexes 1 and 3.
            if (note.getRouteIdxFrom() == 0 && journeyDetails.getLastStopIdx() == note.getRouteIdxTo()) {
                return Optional.absent();
            }
            return Optional.fromNullable("(" + journeyDetails.getStops().get(note.getRouteIdxFrom()).getName() + " - "
                    + journeyDetails.getStops().get(note.getRouteIdxTo()).getName() + ")");
        } catch (Exception e) {
            LogUtil.e(TAG, "could not evaluate additional text", e);
            return Optional.absent();
        }
    }

}
