/*
 * Feeds a RecyclerView with a list of trips, optionally framed by a header row at position 0 and a
 * footer row after the last trip; clicking either asks the listener for earlier or later trips.
 * getItemViewType maps each adapter position to header, item or footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills item rows through their child views.
 * While binding, the adapter remembers the header and footer holders, so doneLoading can later
 * swap their loader back for text. Sorting with ConnectionSortHelper's comparator happens in place
 * on the list, and only when enableSorting is set.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.calvino.guava.Optional;

public class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Activity activity;
    /**
     * Last bound header holder, kept so doneLoading can reset its loader; null until a header has
     * been bound.
     */
    private ViewHolderHeader header;
    private ViewHolderFooter footer;
    private OnEarlierLaterClickedEventListener onEarlierLaterClickedEventListener;
    private boolean showHeaderAndFooter = true;
    private boolean actual = true;
    private boolean enableSorting = false;
    private float lowestPrice;

    private List<Trip> trips;
    /**
     * Highest position animated so far; rows at or below it are not animated again.
     */
    private int lastPosition = 0;

    public ConnectionsAdapter(List<Trip> trips, Activity activity, OnEarlierLaterClickedEventListener onEarlierLaterClickedEventListener){
        this.trips = trips;
        this.activity = activity;
        this.onEarlierLaterClickedEventListener = onEarlierLaterClickedEventListener;
    }

    public ConnectionsAdapter(List<Trip> trips, Activity activity, boolean showHeaderAndFooter, boolean actual, float lowestPrice, boolean enableSorting){
        this.trips = trips;
        this.activity = activity;
        this.showHeaderAndFooter = showHeaderAndFooter;
        this.actual = actual;
        this.lowestPrice = lowestPrice;
        this.enableSorting = enableSorting;
        // apply basic sorting when adding trips to layout
        if(enableSorting){
            // Sorts the caller's list object in place, so the caller sees the new order too.
            Collections.sort(trips, ConnectionSortHelper.getComparator());
        }
    }

    public void updateTrips(List<Trip> trips){
        // The new list is not sorted here even when enableSorting is set; call sort() afterwards
        // for that.
        this.trips = trips;
        notifyDataSetChanged();
    }

    public void sort(){
        if(enableSorting) {
            Collections.sort(trips, ConnectionSortHelper.getComparator());
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_connection_item, parent, false);
            // Every item holder gets the same lowestPrice, which its tag view uses for each trip.
            // With the first constructor this is 0.
            return new ViewHolderItem(view, lowestPrice);
        }
        else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_connection_header, parent, false);
            return new ViewHolderHeader(view);
        }
        else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_connection_footer, parent, false);
            return new ViewHolderFooter(view);
        }
        // getItemViewType only returns the three known types, so any other value is a programming
        // error.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderItem) {

            Trip trip = getItem(position);
            final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

            viewHolderItem.rootView.setOnClickListener(new OnConnectionClickListener(trip, activity));
            // update the day separator relative to the previous position, if that is a trip
            Trip previousTrip = null;
            // With a header, position 1 is the first trip and position 0 is the header, so
            // previousTrip stays null and the separator is hidden.
            if(position > 0) {
                int temp = position - 1;
                previousTrip = getItemViewType(temp) == TYPE_ITEM ? getItem(temp) : null;
            }
            viewHolderItem.daySeperatorView.update(previousTrip, trip);

            viewHolderItem.arrivalDestinationInformation.setActual(actual).update(trip);

            Optional<ConnectionItemMessageEnum> messageOptional = ConnectionItemMessageFactory.getMessage(trip);

            // The disruption view only appears for a message other than NORMAL or SPECIAL; an
            // absent message also hides it.
            if (messageOptional.isPresent() && messageOptional.get() != ConnectionItemMessageEnum.NORMAL
                    && messageOptional.get() != ConnectionItemMessageEnum.SPECIAL) {
                viewHolderItem.disruptionView.setVisibility(View.VISIBLE);
                viewHolderItem.disruptionView.update(trip);
            } else {
                viewHolderItem.disruptionView.setVisibility(View.GONE);
            }

            // hide the transport images for trips with CANCELLED or CHANGE_NOT_POSSIBLE status
            if (trip.getStatus() == TripStatus.CANCELLED
                    || trip.getStatus() == TripStatus.CHANGE_NOT_POSSIBLE) {
                viewHolderItem.transportImagesView.setVisibility(View.GONE);
            } else {
                viewHolderItem.transportImagesView.setVisibility(View.VISIBLE);
                viewHolderItem.transportImagesView.update(trip, trip.hasCancelledLeg());
            }

            ContentDescriptionHelper.setContentDescription(viewHolderItem.rootView, trip);

            viewHolderItem.connectionTagView.update(trip);

        } else if(holder instanceof ViewHolderHeader){
            ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
            viewHolderHeader.rootView.setOnClickListener(view -> onEarlierLaterClickListener(view, true));
            // Remembered so doneLoading can restore the text after the listener's load finishes.
            this.header = viewHolderHeader;

        } else if(holder instanceof ViewHolderFooter){
            ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
            viewHolderFooter.rootView.setOnClickListener(view -> onEarlierLaterClickListener(view, false));
            this.footer = viewHolderFooter;
        }

        // Runs for every holder type, so header and footer also slide in the first time they pass
        // lastPosition.
        setAnimation(holder.itemView, position);
    }

    /**
     * Replaces the row's text with a tinted progress indicator before calling back. The loader
     * stays visible until doneLoading is called.
     */
    private void onEarlierLaterClickListener(View view, boolean earlier){
        // show loader
        view.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(InternationalApplication.getAppContext().getResources().getColor(nl.calvino.components.R.color.blueLight), PorterDuff.Mode.SRC_IN);
        view.findViewById(R.id.text).setVisibility(View.GONE);
        // callback
        onEarlierLaterClickedEventListener.onEarlierLaterClicked(earlier);
    }

    /**
     * Call after an earlier/later load finishes. The null checks cover a header or footer that was
     * never bound, such as when showHeaderAndFooter is false.
     */
    public void doneLoading(){
        if(header != null) {
            // show text, hide loader
            header.rootView.findViewById(R.id.text).setVisibility(View.VISIBLE);
            header.rootView.findViewById(R.id.loader).setVisibility(View.GONE);
        }
        if(footer != null) {
            // show text, hide loader
            footer.rootView.findViewById(R.id.text).setVisibility(View.VISIBLE);
            footer.rootView.findViewById(R.id.loader).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 trips with header and footer give 7 rows: header at 0, trips at 1–5,
        // footer at 6.
        return trips.size() + (showHeaderAndFooter ? 2 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if(isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // With header and footer and 5 trips, the footer is position 6. Without them, position
        // trips.size() is beyond getItemCount, so no row is ever a footer.
        return position == trips.size() + (showHeaderAndFooter ? 1 : 0);
    }

    /**
     * Subtracts 1 when a header is shown, because the header takes the first position
     * @param position adapter position, including the header
     * @return trip at that position in the trip list
     */
    private Trip getItem(int position) {
        // Example: with a header, adapter position 3 maps to trips.get(2).
        return trips.get(position - (showHeaderAndFooter ? 1 : 0));
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Scrolling back up never re-animates, and lastPosition is not reset when the trips
        // change.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private boolean isPositionHeader(int position) {
        return showHeaderAndFooter && position == 0;
    }

    /**
     * Caches the child views of one trip row, looked up once so each bind can update them
     * directly.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {

        private TransportImagesView transportImagesView;
        private ConnectionItemMessageView disruptionView;
        private DaySeperatorView daySeperatorView;
        private final ArrivalDestinationInformationView arrivalDestinationInformation;
        private ConnectionTagView connectionTagView;
        private View rootView;

        public ViewHolderItem(View v, float lowestPrice) {
            super(v);
            transportImagesView = v.findViewById(R.id.transportImages);
            disruptionView = v.findViewById(R.id.disruptionView);
            daySeperatorView = v.findViewById(R.id.daySeperator);
            arrivalDestinationInformation = v.findViewById(R.id.arrivalDestinationInformation);
            connectionTagView = v.findViewById(R.id.tag);
            connectionTagView.setLowestPrice(lowestPrice);
            rootView = v;
        }
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        private View rootView;
        public ViewHolderHeader(View v) {
            super(v);
            rootView = v;
        }
    }

    public  static class ViewHolderFooter extends RecyclerView.ViewHolder {
        private View rootView;
        public ViewHolderFooter(View v) {
            super(v);
            rootView = v;
        }
    }

    /**
     * Called with true from the header and false from the footer.
     */
    interface OnEarlierLaterClickedEventListener {
        void onEarlierLaterClicked(boolean earlier);
    }

}
