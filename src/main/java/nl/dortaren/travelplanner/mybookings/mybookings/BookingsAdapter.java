/*
 * RecyclerView adapter that turns a list of bookings into rows. The constructor wraps each booking
 * once as a past item or a current item, depending on the pastBookings flag, so one adapter shows
 * only one kind. getItemViewType maps the wrapper class to a view-type constant, and
 * onCreateViewHolder builds a PastBookingView, a BookingView or an inflated day-separator layout
 * for that type. onBindViewHolder casts the item and the holder to match and passes the booking to
 * the view. The list is built once, and no method here changes it afterwards.
 */
package nl.dortaren.travelplanner.mybookings.mybookings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.calvino.mobile.api.models.booking.Booking;

public class BookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on when holders are created and
     * bound; the three values must stay distinct.
     */
    private static final int PAST_BOOKING = 0;
    private static final int CURRENT_BOOKING = 1;
    private static final int DAY_SEPARATOR = 2;

    private final Context activity;
    private final Boolean pastBookings;
    /**
     * Holds wrapper items rather than raw bookings, so the row type is carried by the class of
     * each element.
     */
    private List<BookingListItem> bookingList;

    public BookingsAdapter(List<Booking> bookingList, Context activity, Boolean pastBookings) {

        this.activity = activity;
        this.pastBookings = pastBookings;

        createBookingListItem(bookingList);
    }

    private void createBookingListItem(List<Booking>  bookingList){

         // The bookings are copied into a new list, so later changes to the caller's list do not
         // reach the adapter.
         this.bookingList = new ArrayList<>(bookingList.size() + 1);

        for (Booking booking : bookingList) {
            if (pastBookings) {
                this.bookingList.add(new PastBookingItem(booking));
            } else {
                this.bookingList.add(new CurrentBookingItem(booking));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 falls through to the day-separator row, which is inflated
        // with attachToRoot false so that RecyclerView can attach it itself.
        if (viewType == CURRENT_BOOKING) {
            return new ViewHolderBooking(new BookingView(activity));
        } else if (viewType == PAST_BOOKING){
            return new PastBookingViewHolder(new PastBookingView(activity));
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_mybookings_dayseparator, parent, false);
            return new ViewHolderDaySeparator(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the item, so the casts below hold as long as
        // getItemViewType and these cases agree.
        int viewType = getItemViewType(position);

        // The day-separator type matches no case, so those rows stay as they were inflated.
        switch (viewType){
            case CURRENT_BOOKING:
                Booking booking = ((CurrentBookingItem) getItem(position)).getBooking();
                ViewHolderBooking holderBooking = (ViewHolderBooking) holder;
                holderBooking.bookingView.update(booking);
                holderBooking.bookingView.setBackgroundColor();
                break;
            case PAST_BOOKING:
                booking = ((PastBookingItem) getItem(position)).getBooking();
                PastBookingViewHolder pastBookingViewHolder = (PastBookingViewHolder) holder;
                pastBookingViewHolder.pastBookingView.update(booking);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        BookingListItem bookingListItem = getItem(position);

        if (bookingListItem instanceof CurrentBookingItem) {
            return CURRENT_BOOKING;
        } else if (bookingListItem instanceof PastBookingItem){
            return PAST_BOOKING;
        } else {
            return DAY_SEPARATOR;
        }
    }

    @Override
    public int getItemCount() {
        return bookingList.size();
    }

    private BookingListItem getItem(int position) {
        return bookingList.get(position);
    }

    /**
     * Marker type with no methods; the instanceof checks in getItemViewType tell the kinds apart.
     */
    private interface BookingListItem {

    }

    private class PastBookingItem implements BookingListItem {
        private Booking booking;

        public PastBookingItem(Booking booking) {
            this.booking = booking;
        }

        public Booking getBooking() {
            return booking;
        }
    }

    private class CurrentBookingItem implements BookingListItem {
        private Booking booking;

        public CurrentBookingItem(Booking booking) {
            this.booking = booking;
        }

        public Booking getBooking() {
            return booking;
        }
    }

    private class DaySeparator implements BookingListItem {

    }

    public static class ViewHolderBooking extends RecyclerView.ViewHolder {

        private BookingView bookingView;

        /**
         * The holder expects the item view itself to be a BookingView, and any other view fails
         * the cast.
         */
        public ViewHolderBooking(View itemView) {
            super(itemView);
            bookingView = (BookingView) itemView;
        }

    }

    public static class ViewHolderDaySeparator extends RecyclerView.ViewHolder {

        public ViewHolderDaySeparator(View itemView) {
            super(itemView);
        }

    }

    public static class PastBookingViewHolder extends RecyclerView.ViewHolder {

        private PastBookingView pastBookingView;

        public PastBookingViewHolder(View itemView) {
            super(itemView);
            pastBookingView = (PastBookingView) itemView;
        }

    }
}
