/*
 * Header card for booking data, showing the train number, carrier, logo and operator. It starts
 * hidden and is expanded by each update. The facility list feeds the attribute row. The logo is
 * looked up by train type first, then by operator code.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsSummaryV4Binding;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainInformation;
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory;
import nl.calvino.guava.Optional;
import nl.calvino.utils.AnimUtil;

public class TrainDetailsSummaryViewV4 extends FrameLayout {

    private ViewJourneydetailsSummaryV4Binding binding;

    public TrainDetailsSummaryViewV4(final Context context) {
        super(context);
        init();
    }

    public TrainDetailsSummaryViewV4(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ViewJourneydetailsSummaryV4Binding.inflate(LayoutInflater.from(getContext()),this, true);
        setVisibility(GONE);
    }


    /**
     * trainInformaionResponse must not be null, since its getters are called without a check. The
     * facility list goes to the attribute row with both flags false.
     */
    public void update(BookingDetailTrainInformation trainInformaionResponse, final List<BookingDetailTrainFacilityInformation> trainFacilityInformationList) {
        AnimUtil.expand(this);
        binding.trainAttributes.update(trainFacilityInformationList, false, false);
        binding.number.setText(trainInformaionResponse.getNumber());
        // The carrier goes into the type field.
        binding.type.setText(trainInformaionResponse.getCarrier());


        // The type is tried first, then the operator code. When neither maps to an image, the logo
        // is hidden at 322.
        Optional<Integer> logo = TransportImageFactory.getBigImageResourceByCategory(trainInformaionResponse.getType());
        if (logo.isPresent()) {
            binding.logo.setImageResource(logo.get());
        } else {
            logo = TransportImageFactory.getBigImageResourceByCategory(trainInformaionResponse.getOperatorCode());
            if (logo.isPresent()) {
                binding.logo.setImageResource(logo.get());
            }
        }
        binding.logo.setVisibility(logo.isPresent() ? VISIBLE : GONE);

        binding.operator.setText(trainInformaionResponse.getOperatorName());
    }
}
