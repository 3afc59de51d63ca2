/*
 * Click handler that opens the transfer screen with the text and link from a booking's transfer
 * information.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTransferInformation;
import nl.dortaren.travelplanner.planatrip.tripdetails.transfer.TransferActivity;

public class OnLegInformationTransferClickListenerV4 implements View.OnClickListener {

    private final Context context;
    private BookingDetailTransferInformation bookingDetailTransferInformation;

    public OnLegInformationTransferClickListenerV4(final Context context, BookingDetailTransferInformation bookingDetailTransferInformation) {
        this.context = context;
        this.bookingDetailTransferInformation = bookingDetailTransferInformation;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(context, TransferActivity.class);
        // The text and URL are read from the transfer information at click time rather than at
        // construction, and are passed as the extras transferInfo_text and transferInfo_url.
        intent.putExtra("transferInfo_text", bookingDetailTransferInformation.getTransferInformationText());
        intent.putExtra("transferInfo_url", bookingDetailTransferInformation.getTransferInformationUrl());
        context.startActivity(intent);
    }

}
