/*
 * Shows a vertical list of legend rows, one TrainAttributesLegendaItemViewV4 for each booking
 * facility passed to update, in list order.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation;

/**
 * {@link TrainAttributesLegendaViewV4} list of facilities of trains.
 *
 */

public class TrainAttributesLegendaViewV4 extends LinearLayout {
    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaViewV4(final Context context) {
        super(context);
        init();
    }

    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaViewV4(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

	private void init() {
		setOrientation(VERTICAL);
	}

	public void update(List<BookingDetailTrainFacilityInformation> bookingDetailTrainFacilityInformationList) {
		// Removes earlier rows so that each update replaces the list. An empty list leaves the
		// view empty, while a null list throws a NullPointerException from the for loop.
		removeAllViews();

		for(BookingDetailTrainFacilityInformation f : bookingDetailTrainFacilityInformationList) {
			addView(new TrainAttributesLegendaItemViewV4(getContext(), f));
		}
	}

}
