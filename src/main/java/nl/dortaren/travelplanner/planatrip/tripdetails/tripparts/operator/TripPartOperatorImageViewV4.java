/*
 * Shows the transport icon for one stop of a booking detail and tints it, working from
 * BookingDetailStopInformation instead of a Trip and Leg. update first picks an icon from the
 * transfer type, falling back to TransportImageFactory and then to a train icon. It then applies
 * two overrides in order: alternative transport replaces the icon with a bus and tints it red. A
 * cancelled stop, or one where transfer is not possible, gets the cancelled colour, which wins
 * over the red.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.operator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation;
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4;
import nl.calvino.external.LegType;
import nl.calvino.guava.Optional;

public final class TripPartOperatorImageViewV4 extends FrameLayout implements TripPartViewV4 {

    private ColoredImageView image;

    public TripPartOperatorImageViewV4(@NonNull final Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        // View.inflate with this as root attaches the layout to this FrameLayout, so the image can
        // then be looked up by id inside that inflated content.
        View.inflate(context, R.layout.view_tripdetails_tripparts_transportimage, this);
        image = findViewById(R.id.image);
    }

    @Override
    public void update(@NonNull BookingDetailStopInformation bookingDetailStopInformation) {

        // The types TRANSFER, BIKE, WALK, BUS, TAXI and CAR each map straight to their own
        // drawable. Any other transfer type is resolved by the factory, with the train icon as
        // fallback.
        if(bookingDetailStopInformation.getTransferType() == LegType.TRANSFER){
            image.setImageResource(R.drawable.ic_transfer);
        } else if(bookingDetailStopInformation.getTransferType() == LegType.BIKE) {
            image.setImageResource(R.drawable.ic_bike);
        } else if(bookingDetailStopInformation.getTransferType() == LegType.WALK) {
            image.setImageResource(R.drawable.ic_walk);
        } else if(bookingDetailStopInformation.getTransferType() == LegType.BUS) {
            image.setImageResource(R.drawable.ic_bus);
        } else if(bookingDetailStopInformation.getTransferType() == LegType.TAXI) {
            image.setImageResource(R.drawable.ic_taxi);
        } else if(bookingDetailStopInformation.getTransferType() == LegType.CAR) {
            image.setImageResource(R.drawable.ic_car);
        } else {
            Optional<Integer> imageResource = TransportImageFactory.getImageResource(bookingDetailStopInformation);
            if (imageResource.isPresent()) {
                image.setImageResource(imageResource.get());
            } else {
                image.setImageResource(R.drawable.ic_train);
            }
        }

        if (bookingDetailStopInformation.getAlternativeTransport()) {
            // This overrides whatever icon was chosen above, so an alternative-transport stop
            // always shows the bus icon. For example, a WALK stop marked as alternative shows a
            // red bus.
            image.setImageResource(R.drawable.ic_bus);
            image.setColor(getContext().getColor(nl.calvino.components.R.color.ns_red));
        }

        if (bookingDetailStopInformation.getCanceled() || !bookingDetailStopInformation.getTransferPossible()) {
            image.setColor(getContext().getColor(nl.calvino.components.R.color.cancelled));
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

}
