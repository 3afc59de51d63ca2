/*
 * Shows a mixed list of arrivals and departures in a RecyclerView, using one row view class for
 * each kind. getItemViewType looks at the class of each item to choose a type, onCreateViewHolder
 * creates the matching row view, and onBindViewHolder casts both the holder and the item to that
 * kind before passing the station to the row's update.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.departuretimes.Arrival;
import nl.dortaren.travelplanner.domain.departuretimes.Departure;
import nl.dortaren.travelplanner.domain.departuretimes.DepartureArrival;

public class DepartureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; the two must
     * stay distinct.
     */
    private static final int TYPE_ARRIVAL = 0;
    private static final int TYPE_DEPARTURE = 1;

    private Station station;
    private Context activity;
    private List<DepartureArrival> arrivals;

    /**
     * The list is stored, not copied, so getItemCount and the rows read whatever it holds at bind
     * time.
     */
    public DepartureAdapter(List<DepartureArrival> arrivals, Context activity, Station station){
        this.arrivals = arrivals;
        this.activity = activity;
        this.station = station;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ARRIVAL) {
            // Row views are built in code from the stored context, without a parent, and are not
            // inflated from a layout.
            return new ViewHolderArrival(new ArrivalView(activity));
        } else {
            return new ViewHolderDeparture(new DepartureView(activity));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepartureArrival item = getItem(position);
        // The holder kind comes from getItemViewType for this same position, so an arrival holder
        // always receives an Arrival item and the casts match.
        if(holder instanceof ViewHolderArrival) {
            ((ViewHolderArrival) holder).arrivalView.update((Arrival)item, station);
        } else {
            ((ViewHolderDeparture) holder).departureView.update((Departure)item, station);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not an Arrival gets the departure type and is later cast to Departure.
        return getItem(position) instanceof Arrival ? TYPE_ARRIVAL : TYPE_DEPARTURE;
    }

    @Override
    public int getItemCount() {
        return arrivals.size();
    }
    private DepartureArrival getItem(int position) {
        return arrivals.get(position);
    }

    public static class ViewHolderDeparture extends RecyclerView.ViewHolder{
        private DepartureView departureView;
        public ViewHolderDeparture(View v) {
            super(v);
            // The cast holds because onCreateViewHolder only ever passes a DepartureView here.
            departureView = (DepartureView) v;
        }
    }
    public static class ViewHolderArrival extends RecyclerView.ViewHolder{
        private ArrivalView arrivalView;
        public ViewHolderArrival(View v) {
            super(v);
            arrivalView = (ArrivalView) v;
        }
    }
}
