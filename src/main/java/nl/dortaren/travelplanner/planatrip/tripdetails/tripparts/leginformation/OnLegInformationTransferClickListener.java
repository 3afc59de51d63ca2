/*
 * A click handler that opens TransferActivity for one leg's transfer info. The context and
 * transfer info are captured at construction, so each click sends the same object.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.domain.travelplanner.TransferInfo;
import nl.dortaren.travelplanner.planatrip.tripdetails.transfer.TransferActivity;

/**
 * Opens the transfer screen for a planned leg's transfer.
 */
public class OnLegInformationTransferClickListener implements View.OnClickListener {

    private final Context context;
    private final TransferInfo transferInfo;

    public OnLegInformationTransferClickListener(final Context context, final TransferInfo transferInfo) {
        this.context = context;
        this.transferInfo = transferInfo;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(context, TransferActivity.class);
        // Uses the key constant declared by TransferActivity, so sender and receiver cannot drift
        // apart on the extra name.
        intent.putExtra(TransferActivity.TRANSFER_INFO, transferInfo);
        // No task flag is added, so the given context must be able to start an activity directly,
        // such as an Activity.
        context.startActivity(intent);
    }

}
