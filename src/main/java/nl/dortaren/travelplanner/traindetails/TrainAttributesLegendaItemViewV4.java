/*
 * Builds one legend row for a booking's train facility. It inflates the row layout into itself,
 * sets the icon from the TrainAttribute that getTrainAttributeV4 matches to the facility type, and
 * shows the description with its first letter uppercased. Unlike the journey-note row, it appends
 * no stop range.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsTrainattributeslegendaitemBinding;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttribute;
import nl.calvino.guava.StringUtil;
import nl.calvino.logger.LogUtil;

/**
 * {@link TrainAttributesLegendaItemViewV4} shows a small legenda for the train attributes.
 *
 */

public class TrainAttributesLegendaItemViewV4 extends FrameLayout {

    private static final String TAG = "TrainAttributesLegendaItemViewV4";

    /**
     * Constructor.
     *
     * @param context
     */
    public TrainAttributesLegendaItemViewV4(final Context context, BookingDetailTrainFacilityInformation bookingDetailTrainFacilityInformation) {
        super(context);
        init(bookingDetailTrainFacilityInformation);
    }

	private void init(BookingDetailTrainFacilityInformation f) {

		ViewJourneydetailsTrainattributeslegendaitemBinding binding =
				ViewJourneydetailsTrainattributeslegendaitemBinding.inflate(LayoutInflater.from(getContext()), this, true);
		TrainAttribute ta = TrainAttribute.getTrainAttributeV4(f.getType());
		binding.icon.setImageResource(ta.getDrawableResource());

		// A type that maps to INFO is logged as an error with its type and description, and the
		// row is still filled in.
		if(ta == TrainAttribute.INFO) {
			LogUtil.e(TAG, "missing " + f.getType() + " " + f.getDescription());
		}

		String text = StringUtil.upperCaseFirstCharacter(f.getDescription());
		binding.text.setText(text);
	}
}
