/*
 * Banner that slides open to say the shown data comes from the cache, with the creation time of
 * the cached element, and collapses when there is no cache element. isExpanded keeps repeated
 * updates with cached data from replaying the expand animation. close collapses the view every
 * time it is called.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import nl.dortaren.travelplanner.cache.Cacheble;
import nl.dortaren.travelplanner.databinding.ViewTripdetailsOfflineBinding;
import nl.dortaren.travelplanner.util.DateUtil;
import nl.calvino.components.R;
import nl.calvino.utils.AnimUtil;

public class OfflineView extends FrameLayout {

    private ViewTripdetailsOfflineBinding binding;

    private boolean isExpanded;

    public OfflineView(Context context) {
        super(context);
        initLayout();
    }

    public OfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        binding = ViewTripdetailsOfflineBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public OfflineView update(Cacheble cacheble) {
        if( cacheble.getCacheElement() != null) {
            openIfNeeded();
            // The creation date becomes a DateTime in the device's default time zone and is
            // formatted with this custom pattern before it is put into the offline string.
            String time = DateUtil.formatUsingCustomTranslations(DateTime.forInstant(cacheble.getCacheElement().getCreationDate(), TimeZone.getDefault()), "hh:mm |-| WWW DD MMM YYYY");
            binding.text.setText(getResources().getString(R.string.journeyplanner_offline, time));
        } else {
            close();
        }
        return this;
    }

    private void openIfNeeded() {
        if (!isExpanded) {
            // The flag is set at once even though the expand runs 100 ms later, so a second update
            // within that delay does not queue another expand.
            postDelayed(() -> AnimUtil.expand( OfflineView.this, 2 ), 100 );
            isExpanded = true;
        }

    }

    private void close() {
        AnimUtil.collapse(OfflineView.this);
        isExpanded = false;
    }

}
