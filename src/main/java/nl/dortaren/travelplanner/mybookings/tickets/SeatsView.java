/*
 * Back face of a ticket card that shows a seat map image for the ticket's train and coach.
 * setInformation stores the train number and ticket and loads the image, first from the
 * SuperAndroidQuery cache and otherwise by a network request, showing an error view when no bitmap
 * arrives. The image URL is built from a configured template plus the ticket's seat and the seats
 * of other tickets of the stored booking record that share its coach. Tapping the root or the
 * image turns the card; a zoom button and touch handling on the zoomable image keep the button's
 * icon in step with the zoom level.
 */
package nl.dortaren.travelplanner.mybookings.tickets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.BookingsPreferences;
import nl.dortaren.travelplanner.domain.bookings.Record;
import nl.dortaren.travelplanner.domain.bookings.Ticket;
import nl.calvino.components.imageview.TouchImageView;
import nl.calvino.logger.Log;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.SuperAndroidQuery;

public class SeatsView extends AbstractRotatingView {

    private static final String TAG = "SeatsView";

    private String trainNumber;
    private Ticket ticket;
    private SuperAndroidQuery saq;

    public SeatsView(final Context context) {
        super(context);
        initLayout(context);
    }

    public SeatsView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        View view = inflate(context, R.layout.view_mybookings_seats, this);
        saq = new SuperAndroidQuery(view);
        // Both the root and the image flip the card, so a tap anywhere on this face turns it.
        saq.id(nl.nshispeed.R.id.root).clicked(v -> flip());
        saq.id(R.id.zoomButton).clicked(new OnClickZoomListener());
        TouchImageView seatImage = saq.id(R.id.seatImageView).getView(TouchImageView.class);
        seatImage.setOnClickListener(v -> flip());
        // Returning false leaves the touch unconsumed, so the image still handles its own pinch
        // and pan after the icon has been updated.
        seatImage.setOnTouchListener((v, event) -> {
            TouchImageView image = saq.id(R.id.seatImageView).getView(TouchImageView.class);
            if (image.getCurrentZoom() == image.getMinZoom()) {
                saq.id(R.id.zoomButton).image(R.drawable.zoom_in);
            } else {
                saq.id(R.id.zoomButton).image(R.drawable.zoom_out);
            }
            return false;
        });
    }

    /**
     * The error view is hidden first so a failed earlier load does not stay visible; a cache hit
     * is shown without any request.
     */
    private void update() {
        saq.id(R.id.seatError).gone();
        String url = getUrl();
        LogUtil.i(TAG, "url: " + url);
        Bitmap bmp = saq.getCachedImage(url);
        if (bmp != null) {
            LogUtil.e(TAG, "from cache " + url);
            saq.id(R.id.seatImageView).image(bmp).visible();
            saq.id(R.id.zoomButton).visible();

        } else {
            saq.ajax(url, Bitmap.class, 0L, new AjaxCallback<Bitmap>() {
                @Override
                public void callback(final String url,
                                     final Bitmap bmp, final AjaxStatus status) {
                    // After a network load the zoom is reset to its minimum so a new map never
                    // opens zoomed in from an earlier one.
                    if (bmp != null) {
                        LogUtil.e(TAG, "from cache callback " + status.getCode() + " = " + url);
                        saq.id(R.id.seatImageView).image(bmp).visible();
                        TouchImageView seatImage = saq.id(R.id.seatImageView).getView(TouchImageView.class);
                        seatImage.setZoom(seatImage.getMinZoom());
                        saq.id(R.id.zoomButton).visible();

                    } else {
                        // A null bitmap covers every failed request, which shows the error text
                        // and hides the image.
                        LogUtil.e(TAG, "from error callback " + url);
                        saq.id(R.id.seatError).visible();
                        saq.id(R.id.seatImageView).gone();
                    }
                }
            });
        }
    }

    /**
     * Must be called before the face is shown, because getUrl dereferences the stored ticket.
     */
    public void setInformation(String trainNumber, Ticket ticket) {
        this.trainNumber = trainNumber;
        this.ticket = ticket;
        update();
    }

    /**
     * Example: template ".../{trainNumber}/{coach}", train 9315, this ticket coach 12 seat 34, and
     * another record ticket in coach 12 seat 35 give ".../9315/12?seat=34&secondarySeats=35".
     */
    private String getUrl() {
        Record record = BookingsPreferences.getRecord();
        StringBuilder sb = new StringBuilder(ApiConfiguration.Companion.currentConfiguration().getSeatMapUrl()
                .replace("{trainNumber}", "" + trainNumber)
                .replace("{coach}", ticket.getCoach() != null ? ticket.getCoach() : ""));
        if (ticket.getSeat() != null) {
            sb.append("?seat=").append(ticket.getSeat());
        }

        // Each other ticket adds a secondarySeats parameter only when both seats and coaches are
        // set, its seat differs and its coach matches ignoring case. Because this ticket's seat
        // must be non-null, the "&" parameters are only appended after a "?seat=" has been
        // written.
        for (Ticket ticket : record.getTickets()) {
            if (ticket.getSeat() != null && this.ticket.getSeat() != null
                    && ticket.getCoach() != null && this.ticket.getCoach() != null
                    && !ticket.getSeat().equals(this.ticket.getSeat())
                    && ticket.getCoach().equalsIgnoreCase(this.ticket.getCoach())) {
                sb.append("&secondarySeats=").append(ticket.getSeat());
            }
        }
        return sb.toString();
    }

    /**
     * Toggles the zoom of the seat image through the view's own method, then sets the button icon
     * from the resulting zoom level.
     */
    private class OnClickZoomListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            TouchImageView image = saq.id(R.id.seatImageView).getView(TouchImageView.class);
            image.test();
            if (image.getCurrentZoom() == image.getMinZoom()) {
                saq.id(R.id.zoomButton).image(R.drawable.zoom_out);
            } else {
                saq.id(R.id.zoomButton).image(R.drawable.zoom_in);
            }
        }
    }
}
