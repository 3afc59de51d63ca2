/*
 * Form that submits a booking alert for a trip with the user's email address. It starts hidden and
 * becomes visible when update supplies a map of trip data. Pressing the action button validates
 * the email, then builds a request body from that map, the stored travel request and the typed
 * address, and sends it through an Rx call. Results arrive on the main thread: success shows a
 * toast and finishes the host activity, and failure shows an error toast and puts the loader into
 * its error state. The pending subscription is kept in a field and cancelled on detach.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.connections.requests.BookingAlertBody;
import nl.dortaren.travelplanner.planatrip.connections.requests.BookingAlertService;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.LocationFormatter;
import nl.dortaren.travelplanner.util.loader.TopBarLoader;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.SuperAndroidQuery;

import org.apache.commons.validator.routines.EmailValidator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BookingAlertView extends FrameLayout {
    private static final String TAG = "BookingAlertView";

    private SuperAndroidQuery saq;
    /**
     * Trip data from update, read by key when the button is pressed; if it is null, the click
     * stops the loader without sending.
     */
    private Map<String, String> info;
    private TopBarLoader loader;
    private EditText email;
    private TextInputLayout emailLayout;
    /**
     * Holds the request in flight so that onDetachedFromWindow can cancel it and drop its
     * callbacks.
     */
    private Subscription subscription;

    public BookingAlertView(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public BookingAlertView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        View root = inflate(context, R.layout.view_connection_bookingalert, this);
        saq = new SuperAndroidQuery(root);
        // Hidden until update is called, so the form never appears without trip data to send.
        this.setVisibility(GONE);
        this.setBackgroundColor(getResources().getColor(R.color.ns_white));

        email = saq.id(R.id.emailTextInputEditText).getView(EditText.class);
        emailLayout = saq.id(R.id.emailTextInputLayout).getView(TextInputLayout.class);
        loader = saq.id(R.id.topBarLoader).getView(TopBarLoader.class);
    }

    public void update(final Map info) {
        this.setVisibility(VISIBLE);
        // The cast requires the view to be created with an Activity context; the success path
        // relies on the same cast to finish that activity.
        TrackerUtil.countScreenName((Activity) getContext(), "TripUnknownBookingAlert");
        this.info = info;
        // The click listener is attached here rather than in init, so the button does nothing
        // before update.
        saq.id(R.id.actionButton).clicked(onButtonClickListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDetachedFromWindow();
    }

    private OnClickListener onButtonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The loader starts before validation, so the invalid branch and each result callback
            // must either stop it or switch it to error.
            loader.startLoading();
            if (validate() && info != null) {
                BookingAlertBody body = new BookingAlertBody();
                TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

                // Reads the keys DATE, BENE_IN and BENE_OUT from the map; a missing key puts null
                // in that field.
                body.setReisHeenDt(info.get("DATE"));
                body.setBeneCodeVertrek(info.get("BENE_IN"));
                body.setBeneCodeAankomst(info.get("BENE_OUT"));
                // Station names come from the stored travel request, not from the map.
                body.setStationsnaamVertrek(LocationFormatter.format(travelRequest.getFromLocation()));
                body.setStationsnaamAankomst(LocationFormatter.format(travelRequest.getToLocation()));
                body.setMail(email.getText().toString());

                subscription = BookingAlertService.createRx().bookingAlert(body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v1 -> bookingAlertSucces(v1), e -> bookingAlertError(e));
            } else {
                loader.stopLoading();
            }
        }

        private boolean validate() {
            // Uses Apache Commons EmailValidator. On failure the layout shows the invalid-email
            // message, and a later valid entry clears it by disabling the error.
            if (!EmailValidator.getInstance().isValid(email.getText().toString())) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(getContext().getString(R.string.invalid_email));
                return false;
            }
            emailLayout.setErrorEnabled(false);
            return true;
        }

        // Runs on the main thread: it stops the loader, confirms with a toast and finishes the
        // host activity.
        private void bookingAlertSucces(Void v) {
            loader.stopLoading();
            Toast.makeText(getContext(), R.string.bookingalert_send_succes, Toast.LENGTH_SHORT).show();
            ((Activity) getContext()).finish();
            LogUtil.e(TAG, "succes");
        }

        // Leaves the form open with the typed address so the button can be pressed again; here
        // loader.onError takes the place of stopLoading.
        private void bookingAlertError(Throwable e) {
            loader.onError();
            Toast.makeText(getContext(), R.string.bookingalert_send_error, Toast.LENGTH_SHORT).show();
            LogUtil.e(TAG, e.getMessage(), e);
        }
    };

}
