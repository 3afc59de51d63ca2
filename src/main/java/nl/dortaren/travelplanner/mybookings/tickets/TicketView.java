/*
 * Front face of a ticket card that shows the ticket's barcode, which arrives as a Base64-encoded
 * image. setTicket looks up the journey leg belonging to the ticket and enables turning the card,
 * together with its label, only when that leg supports a seat map. It then decodes the barcode,
 * sizes the image view to the screen width while keeping the bitmap's aspect ratio, and sets an
 * accessible description naming the passenger.
 */
package nl.dortaren.travelplanner.mybookings.tickets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.BookingsPreferences;
import nl.dortaren.travelplanner.domain.bookings.Ticket;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.util.BookingUtil;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.guava.Optional;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.AnimUtil;
import nl.calvino.utils.SuperAndroidQuery;

public class TicketView extends AbstractRotatingView {

    private static final String TAG = "TicketView";

    private Ticket ticket;
    private SuperAndroidQuery saq;

    public TicketView(final Context context) {
        super(context);
        initLayout(context);
    }

    public TicketView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        View view = inflate(context, R.layout.view_mybookings_ticket, this);
        saq = new SuperAndroidQuery(view);
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
        Optional<Leg> legOptional = BookingUtil.getLegForTicket(BookingsPreferences.getJourney(), ticket);
        // An absent leg is treated as having no seat map, so the face cannot be flipped and the
        // label stays hidden.
        if (legOptional.isPresent() && legOptional.get().isSeatMapSupported()) {
            saq.id(nl.nshispeed.R.id.root).clicked(v -> flip());
            saq.id(R.id.layout).clicked(v -> flip());
            saq.id(R.id.label).visible();
        } else {
            saq.id(R.id.label).gone();
        }
        update();
    }

    private void update() {
        // Any failure, such as invalid Base64 or bytes BitmapFactory cannot decode (it then
        // returns null and getWidth throws), is caught and shows the error view instead of
        // crashing.
        try {
            byte[] imageAsBytes = Base64.decode(ticket.getBarcode(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            View view = saq.id(R.id.ticket).getView();

            ViewGroup.LayoutParams params = view.getLayoutParams();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Width is the screen width less convertToPixels(40) and height follows the bitmap's
            // ratio, e.g. 1080 − 120 = 960 wide for a 300×100 bitmap gives (100/300)·960 = 320
            // high; the float cast keeps the ratio from truncating to 0.
            params.width = AnimUtil.getScreenWidth(getContext()) - ScreenDensityUtil.convertToPixels(40.0F);
            params.height = (int) (((float) bitmapHeight / bitmapWidth) * params.width);
            view.setLayoutParams(params);

            view.setContentDescription(getContentDescription(ticket));
            saq.id(R.id.ticket).image(bitmap);
            saq.id(R.id.ticketError).gone();
        } catch (Exception ex) {
            LogUtil.e(TAG, "cannot show barcode", ex);
            saq.id(R.id.ticketError).visible();
        }
    }

    private String getContentDescription(Ticket ticket) {
        return getContext().getString(R.string.mybookings_barcodeFor, ticket.getPassenger());
    }
}
