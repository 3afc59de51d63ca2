/*
 * Click handler for the earlier and later buttons. It swaps the clicked view's text for a tinted
 * progress loader, then posts an event carrying the direction on the default EventBus. The actual
 * loading is left to whichever subscriber receives the event.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import nl.nshispeed.R;
import nl.dortaren.travelplanner.InternationalApplication;

import org.greenrobot.eventbus.EventBus;

public class OnEarlierLaterClickListener implements View.OnClickListener {
    /**
     * True for earlier and false for later; copied into each posted event.
     */
    private boolean isEarlier;

    public OnEarlierLaterClickListener(boolean isEarlier) {
        this.isEarlier = isEarlier;
    }

    @Override
    public void onClick(View v) {
        // The loader and text are looked up inside the clicked view, so that view must contain
        // both ids; nothing in this class restores them.
        v.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        ((ProgressBar)v.findViewById(R.id.progressBar)).getIndeterminateDrawable().setColorFilter(InternationalApplication.getAppContext().getResources().getColor(nl.dortaren.travelplanner.R.color.blueLight), PorterDuff.Mode.SRC_IN);
        v.findViewById(R.id.text).setVisibility(View.GONE);

        EventBus.getDefault().post(new OnEarlierLaterClickEvent(isEarlier));
    }
}
