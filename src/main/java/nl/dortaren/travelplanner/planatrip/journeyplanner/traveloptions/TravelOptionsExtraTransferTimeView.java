/*
 * Custom view with a seek bar for extra transfer time, running up to 30 with a strong indicator
 * every 10 steps. It starts at the value in the stored travel request. Saving is left to
 * OnExtraTravelTimeSeekBarChangeListener, which writes the value back when the user releases the
 * bar.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.customview.IndicatorSeekBar;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

public class TravelOptionsExtraTransferTimeView extends FrameLayout {

    private IndicatorSeekBar indicatorSeekBar;

    public TravelOptionsExtraTransferTimeView( final Context context ) {
        super( context );
        initLayout( context, null );
    }


    public TravelOptionsExtraTransferTimeView( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
        initLayout( context, attrs );
    }


    private void initLayout( final Context context, final AttributeSet attrs ) {
        View view = View.inflate( context, R.layout.view_planatrip_traveloptions_extratransfertime, this );
        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

        indicatorSeekBar = view.findViewById( R.id.changetime );
        indicatorSeekBar.setIndicatorsEnabled( true );
        indicatorSeekBar.strongIndicatorEvery( 10 );
        indicatorSeekBar.setMax( 30 );
        indicatorSeekBar.setOnSeekBarChangeListener( new OnExtraTravelTimeSeekBarChangeListener() );

        indicatorSeekBar.setProgress( travelRequest.getExtraTransferTime() );
        // The description is set here as well as in the listener, so screen readers announce the
        // stored value before any drag; a stored 5, for example, is formatted as "5".
        indicatorSeekBar.setContentDescription( getContext().getString( nl.calvino.components.R.string.cd_journeyplanner_extraChangetimex,String.valueOf(indicatorSeekBar.getProgress()) ) );
    }
}
