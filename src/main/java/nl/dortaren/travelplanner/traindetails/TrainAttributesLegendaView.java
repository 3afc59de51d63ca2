/*
 * Shows a vertical list of legend rows, one TrainAttributesLegendaItemView for each note of the
 * journey details passed to update, in list order.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.domain.travelplanner.Note;

/**
 * {@link TrainAttributesLegendaView} list of facilities of trains.
 *
 */

public class TrainAttributesLegendaView extends LinearLayout {
    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaView(final Context context) {
        super(context);
        init();
    }

    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

	private void init() {
		setOrientation(VERTICAL);
	}

	public void update(JourneyDetails journeyDetails) {
		// Clears earlier rows first, so calling update again replaces the list instead of
		// appending to it. A null or empty notes list leaves the view empty.
		removeAllViews();

		if (journeyDetails.getNotes() == null || journeyDetails.getNotes().isEmpty()) {
			return;
		}

		for(Note n : journeyDetails.getNotes()) {
			addView(new TrainAttributesLegendaItemView(getContext(), journeyDetails, n));
		}
	}

}
