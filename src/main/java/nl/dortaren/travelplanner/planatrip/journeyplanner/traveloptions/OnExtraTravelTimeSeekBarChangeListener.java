/*
 * Saves the extra transfer time picked on a seek bar when the user releases it, and refreshes the
 * bar's spoken description. Drag positions before the release are neither saved nor announced.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions;

import android.widget.SeekBar;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.calvino.components.R;

public class OnExtraTravelTimeSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        seekBar.setContentDescription(seekBar.getContext().getString(R.string.cd_journeyplanner_extraChangetimex, seekBar.getProgress() + ""));
        // The stored request is read, changed and written back, so the other options already saved
        // in it are kept.
        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        travelRequest.setExtraTransferTime(seekBar.getProgress());
        TravelAdvicePreferences.setTravelRequest(travelRequest);
    }
}
