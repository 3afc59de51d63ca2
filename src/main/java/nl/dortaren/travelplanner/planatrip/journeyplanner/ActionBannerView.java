/*
 * Fills a journey planner banner with either a booking card or a special offer fetched from the
 * network. A placeholder stays visible while the offer loads. update picks the branch. The offer
 * arrives later through success or failure on the main thread. The specialOfferView field carries
 * the offer view between these calls, so a new offer or a booking can replace it.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.domain.specialoffer.SpecialOffer;
import nl.dortaren.travelplanner.featuretoggle.Feature;
import nl.dortaren.travelplanner.mybookings.mybookings.BookingView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer.SpecialOfferView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer.requests.SpecialOfferService;
import nl.dortaren.travelplanner.util.extensions.ViewExtensionKt;
import nl.calvino.logger.LogUtil;
import nl.calvino.mobile.api.models.booking.Booking;

import rx.android.schedulers.AndroidSchedulers;

public class ActionBannerView extends RelativeLayout {
    private static final String TAG = "ActionBannerView";

    /**
     * Holds the offer view added by the latest success, so the next success or a booking can
     * remove it before adding its own view.
     */
    private SpecialOfferView specialOfferView;

    public ActionBannerView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public ActionBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        View.inflate(context, R.layout.view_planatrip_actionbanner, this);
    }

    /**
     * Shows the booking, in place of any offer, when one is given. Otherwise it shows the
     * placeholder and fetches a special offer, which on success hides the placeholder again and
     * replaces the offer shown before.
     */
    public void update(Booking booking) {
        // Removes only the first BookingView child found, then stops scanning; the removal happens
        // whether or not a booking is passed.
        if (Preferences.isFeatureSupported(Feature.INSTANT_NOTIFICATIONS)) {
            View v;
            for (int i = 0; i < getChildCount(); i++) {
                v = getChildAt(i);
                if (getChildAt(i) instanceof BookingView) {
                    this.removeView(v);
                    break;
                }
            }
        }

        if (booking != null) {
            // A new BookingView is built on every call with a booking; the earlier one is removed
            // only by the loop above when the feature is on.
            BookingView bookingView = new BookingView(getContext());
            ViewExtensionKt.hide(findViewById(R.id.placeholder));
            // Removes the offer view so the booking card is not shown over an earlier special
            // offer.
            removeView(specialOfferView);
            bookingView.update(booking);
            bookingView.showActionBannerButtons();
            addView(bookingView);
            ((LayoutParams) bookingView.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            ViewExtensionKt.show(findViewById(R.id.placeholder));
            removeBookingViewIfPresent();
            // observeOn moves the callbacks to the main thread, which both need because they
            // change child views.
            SpecialOfferService.createRx().getSpecialOffer().observeOn(AndroidSchedulers.mainThread()).subscribe(this::success, this::failure );
        }
    }

    private void removeBookingViewIfPresent() {
        // Looks only at the last child, which is where addView placed any booking view, unless
        // another view was added after it.
        View placeholder = getChildAt(getChildCount() - 1);
        if (placeholder instanceof BookingView) {
            removeView(placeholder);
        }
    }

    public void failure(Throwable error) {
        // Only logs; the placeholder shown by update stays visible.
        LogUtil.e(TAG, "error", error );
    }

    public void success(SpecialOffer specialOffer) {
        ViewExtensionKt.hide(findViewById(R.id.placeholder));

        try {
            // Removes the previous offer before adding the new one, so repeated successes keep a
            // single offer in the banner.
            removeView(specialOfferView);
            specialOfferView = new SpecialOfferView(getContext());
            specialOfferView.update(specialOffer);
            addView(specialOfferView);
            ((LayoutParams) specialOfferView.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
        } catch (Exception e) {
            // Any exception while building or adding the offer view is logged and swallowed, so
            // the placeholder stays hidden.
            LogUtil.e("Error", "VIDEO error");
        }
    }
}
