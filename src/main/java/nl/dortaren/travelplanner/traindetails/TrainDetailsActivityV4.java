/*
 * Shows train details from booking data that arrives entirely in intent extras, with no network
 * request. onCreate reads the stop list, the facility list and the train information under the
 * keys declared here and hands them straight to the legend, stop list and summary widgets.
 * onResume only records the screen view.
 */
package nl.dortaren.travelplanner.traindetails;

import android.os.Bundle;

import java.util.ArrayList;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.databinding.ActivityJourneydetailsV4Binding;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainInformation;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

public class TrainDetailsActivityV4 extends AbstractActivity {

    /**
     * The caller must store each extra under these keys as Serializable values whose types match
     * the casts in onCreate; a wrong type throws ClassCastException.
     */
    public static final String STOP_INFORMATION_OVERVIEW_ITEM_LIST = "intent:stopInformationList";
    public static final String TRAIN_FACILITY_LIST = "intent:trainFacilityList";
    public static final String TRAIN_INFORMATION = "intent:trainInformation";
    ActivityJourneydetailsV4Binding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJourneydetailsV4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(nl.calvino.components.R.string.trainDetails_title);

        //generic fields
        ArrayList<BookingDetailStopInformationOverviewItem> stopInformationList = (ArrayList<BookingDetailStopInformationOverviewItem>) getIntent().getExtras().getSerializable(STOP_INFORMATION_OVERVIEW_ITEM_LIST);
        // A missing key yields null, which is passed on to the widgets unchanged.
        ArrayList<BookingDetailTrainFacilityInformation> trainFacilityInformation = (ArrayList<BookingDetailTrainFacilityInformation>) getIntent().getExtras().getSerializable(TRAIN_FACILITY_LIST);
        BookingDetailTrainInformation trainInformation = (BookingDetailTrainInformation) getIntent().getExtras().getSerializable(TRAIN_INFORMATION);

        //Widget
        binding.trainAttributesLegenda.update(trainFacilityInformation);
        // The facility list feeds both the legend above and the summary below.
        binding.journeySummaryView.update(stopInformationList);
        binding.journeyDetailsSummary.update(trainInformation, trainFacilityInformation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same screen name as TrainDetailsActivity, so both screens are counted together.
        TrackerUtil.countScreenName(this,"TrainDetails");
    }

}
