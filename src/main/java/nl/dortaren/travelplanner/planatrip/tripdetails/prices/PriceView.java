/*
 * Frame layout that shows the prices for a trip, or a status message in their place. update hides
 * the view for trips that have already departed; otherwise it uses the price response cached on
 * the trip, or requests one and handles it on the main thread. showConnectionPrice maps the
 * response status to one of several layouts, each inflated into this view: selectable first- and
 * second-class prices, a no-price notice, or a tappable message for prices not yet available or
 * not bookable online. Price selections and message taps leave the view as EventBus events posted
 * by the listeners it attaches.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimeZone;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.prices.JourneyPriceCode;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.PartnerEnum;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.PriceService;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceOffer;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.SuperAndroidQuery;

import rx.android.schedulers.AndroidSchedulers;

public class PriceView extends FrameLayout {

    private static final String TAG = PriceView.class.getSimpleName();

    public PriceView(final Context context) {
        super(context);
    }

    public PriceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(final Trip trip) {
        // Compares now, in the device's default time zone, with the planned departure; a departure
        // equal to now still counts as upcoming because gt is strict.
        if (DateTime.now(TimeZone.getDefault()).gt(trip.getPlannedDepartureDateTime())) {
            setVisibility(GONE);
        } else {
            // A response already attached to the trip is used directly, so no request is made.
            if (trip.getPriceResponse() != null) {
                showConnectionPrice(trip.getPriceResponse());
            } else {
                // observeOn moves the result to the main thread because showConnectionPrice
                // inflates and changes views; errors are only logged, leaving the view as it was.
                PriceService.getPrice(trip, PartnerEnum.NSAPP).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(priceResponse -> showConnectionPrice(priceResponse),
                                e -> LogUtil.e(TAG, "error ", e));
            }
        }
    }

    private void showConnectionPrice(final PriceResponse priceResponse) {
        // A null response, a failure flag, missing data or a missing status all leave the view
        // untouched, including its visibility.
        if (priceResponse == null || !priceResponse.isSuccess() || priceResponse.getData() == null || priceResponse.getData().getStatus() == null) {
            // do not show anything;
        } else {
            String status = priceResponse.getData().getStatus();
            // Only the status "bookable", ignoring case, gets the price layout; other statuses are
            // tested against the JourneyPriceCode checks in this order, so the first match wins.
            if ("bookable".equalsIgnoreCase(status)) {
                showPrices(priceResponse);
            } else if (JourneyPriceCode.showHidePricesForCode(status)) {
                setVisibility(GONE);
            } else if (JourneyPriceCode.showNoPricesFoundMessageForCode(status)) {
                showNoPriceFound();
            } else if (JourneyPriceCode.showPriceNotYetAvailable(status)) {
                showPriceNotYetAvailable(priceResponse);
            } else if (JourneyPriceCode.showCallCustomerCare(status)) {
                showNotOnlineBookable(priceResponse);
            } else {
                // do not show anything;
            }
        }
    }

    /**
     * Each class row is filled only when its offer is present; an offer that is present but
     * unavailable shows a not-available text and hides its checkbox.
     */
    private void showPrices(final PriceResponse priceResponse) {
        setVisibility(VISIBLE);
        View view = inflate(getContext(), R.layout.view_tripdetails_price_showprices, this);

        SuperAndroidQuery query = new SuperAndroidQuery(view);

        // Locale-formatted with exactly two decimals: 12.5 becomes
        // "€ 12,50" in a Dutch locale and "€ 12.50" in English.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        if (priceResponse.getSecondClass().isPresent()) {
            PriceOffer secondClass = priceResponse.getSecondClass().get();

            if (secondClass.isAvailable()) {
                query.id(R.id.priceSecondClass).text("\u20ac "
                        + nf.format(secondClass.getSalesPrice().getAmount()));
                query.id(R.id.secondClassCheckbox).visible();

                // The listener gets this whole PriceView so it can find both checkboxes and all
                // four price labels, not just this row.
                final OnPriceCheckBoxChangeListener secondClassCheckBoxChangeListener = new OnPriceCheckBoxChangeListener(
                        priceResponse, secondClass, this);
                query.id(R.id.secondClassCheckbox).clicked(secondClassCheckBoxChangeListener);

                // Tapping the row flips the checkbox first and then runs the same listener, so a
                // row tap acts like a tap on the box; the listener depends on the flipped state.
                query.id(R.id.secondClassLayout).clicked(clickedView -> {
                    query.id(R.id.secondClassCheckbox).getCheckBox().setChecked(!query.id(R.id.secondClassCheckbox).getCheckBox().isChecked());
                    secondClassCheckBoxChangeListener.onClick(clickedView);
                });
            } else {
                query.id(R.id.priceSecondClass).text(R.string.prices_notAvailable);
                query.id(R.id.secondClassCheckbox).gone();
            }

        }

        // Same steps as for second class; both listeners see the same two checkboxes, which lets
        // each one clear the other.
        if (priceResponse.getFirstClass().isPresent()) {
            PriceOffer firstClass = priceResponse.getFirstClass().get();
            if (firstClass.isAvailable()) {
                query.id(R.id.priceFirstClass).text("\u20ac "
                        + nf.format(firstClass.getSalesPrice().getAmount()));

                query.id(R.id.firstClassCheckbox).visible();

                final OnPriceCheckBoxChangeListener firstClassCheckBoxChangeListener = new OnPriceCheckBoxChangeListener(
                        priceResponse, firstClass, this);
                query.id(R.id.firstClassCheckbox).clicked(firstClassCheckBoxChangeListener);

                query.id(R.id.firstClassLayout).clicked(clickedView -> {
                    query.id(R.id.firstClassCheckbox).getCheckBox().setChecked(!query.id(R.id.firstClassCheckbox).getCheckBox().isChecked());
                    firstClassCheckBoxChangeListener.onClick(clickedView);
                });
            } else {
                query.id(R.id.priceFirstClass).text(R.string.prices_notAvailable);
                query.id(R.id.firstClassCheckbox).gone();
            }
        }
    }

    /**
     * No listener is attached here; the layout only informs.
     */
    private void showNoPriceFound() {
        setVisibility(VISIBLE);
        inflate(getContext(), R.layout.view_tripdetails_price_noprice, this);
    }

    private void showPriceNotYetAvailable(final PriceResponse priceResponse) {
        setVisibility(VISIBLE);
        View view = inflate(getContext(), R.layout.view_tripdetails_price_message, this);

        TextView firstTextView = (TextView) view.findViewById(R.id.firstLine);
        firstTextView.setText(R.string.prices_priceNotAvailableText);

        TextView secondTextView = (TextView) view.findViewById(nl.nshispeed.R.id.secondLine);
        String whatColoredText = getContext().getString(R.string.prices_letMeKnow);
        // The two strings are joined so that only the first part gets colored;
        // BufferType.SPANNABLE makes getText return a Spannable, so the cast below holds.
        secondTextView.setText(whatColoredText + getContext().getString(R.string.prices_whenAvailable), TextView.BufferType.SPANNABLE);
        Spannable secondLineText = (Spannable) secondTextView.getText();
        // The span runs from index 0 to the length of the first string; EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge from taking the color.
        secondLineText.setSpan(new ForegroundColorSpan(0xFF007BDD), 0, whatColoredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Taps anywhere on the message alternate between selecting and deselecting this response.
        view.setOnClickListener(new OnMessageClickedListener(getContext(), priceResponse));
    }

    /**
     * Uses the same message layout as the not-yet-available case, but the second line holds only
     * the colored string, so the span covers all of it.
     */
    private void showNotOnlineBookable(final PriceResponse priceResponse) {
        setVisibility(VISIBLE);
        View view = inflate(getContext(), R.layout.view_tripdetails_price_message, this);

        TextView firstTextView = (TextView) view.findViewById(R.id.firstLine);
        firstTextView.setText(R.string.prices_priceNotOnline);

        TextView secondTextView = (TextView) view.findViewById(nl.nshispeed.R.id.secondLine);
        String whatColoredText = getContext().getString(R.string.prices_connectMe);
        secondTextView.setText(whatColoredText, TextView.BufferType.SPANNABLE);
        Spannable secondLineText = (Spannable) secondTextView.getText();
        secondLineText.setSpan(new ForegroundColorSpan(0xFF007BDD), 0, whatColoredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setOnClickListener(new OnMessageClickedListener(getContext(), priceResponse));
    }
}
