/*
 * Builds a month grid of day cells for a RecyclerView from fare price indicators. The constructor
 * keeps only the selected month's entries and pads them into a full Monday-first month, with blank
 * leading slots and placeholder days. It also stores the lowest price over the whole unfiltered
 * list. Binding fills each cell with the day number and a today marker. Bookable days also get a
 * price and a click listener that hands the day to OnFareCalendarDayClickListener, and a cell
 * whose amount equals the stored lowest price gets a yellow background.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.textview.TextViewExtended;

public class FareCalendarDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String BOOKABLE_STATUS = "bookable";
    private static final String FONT_TODAY = "nssanbol-webfont.ttf";
    private static final String FONT_DEFAULT = "Frutiger-LT-55-Roman.ttf";

    private final Context context;
    /**
     * Compared by exact float equality in setPriceView to pick the highlighted cells.
     */
    private final float lowestPrice;
    private final OnFareCalendarDayClickListener.Destination destination;
    /**
     * One slot per grid cell: empty for the blank cells before the first of the month, present for
     * every day of the month.
     */
    private final List<Optional<FarePriceIndicator>> farePriceIndicator;

    public FareCalendarDaysAdapter(final List<FarePriceIndicator> farePriceIndicators, final int monthSelected, final Context context, final OnFareCalendarDayClickListener.Destination destination) {
        this.context = context;
        this.destination = destination;
        // The filtered month must hold at least one entry, since createDays reads its first
        // element.
        this.farePriceIndicator = createDays(FareCalendarHelper.filterMonth(farePriceIndicators, monthSelected));
        // The minimum is taken over every month passed in, not just the selected one, so a month
        // whose cheapest fare is above the overall minimum shows no highlighted day.
        this.lowestPrice = FareCalendarHelper.getLowestPrice(farePriceIndicators);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_farecalendar_cel, parent, false);
        return new ViewHolderItem(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Optional<FarePriceIndicator> item = getItem(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        if (item.isPresent()) {
            final FarePriceIndicator farePriceIndicator = item.get();
            // date4j's "D" pattern gives the day of the month without a leading zero.
            viewHolderItem.dayView.setText(farePriceIndicator.getDate().format("D"));
            final boolean isToday = farePriceIndicator.getDate().isSameDayAs(DateTime.now(TimeZone.getDefault()));
            // Font and today line are set on every bind because holders are recycled and would
            // otherwise keep the today style of an earlier cell.
            viewHolderItem.dayView.setTypeface(FontCache.INSTANCE.getTypeFace(context, isToday ? FareCalendarDaysAdapter.FONT_TODAY : FareCalendarDaysAdapter.FONT_DEFAULT));
            viewHolderItem.yellowLine.setVisibility(isToday ? View.VISIBLE : View.GONE);
            // Visibility and background are reset on each bind: a recycled holder may come from a
            // blank slot made invisible below, or from a cell that setPriceView turned yellow.
            viewHolderItem.cel.setVisibility(View.VISIBLE);
            viewHolderItem.cel.setBackgroundColor(ContextCompat.getColor(context, R.color.greyLight));
            if (FareCalendarDaysAdapter.BOOKABLE_STATUS.equalsIgnoreCase(farePriceIndicator.getStatus())) {
                viewHolderItem.cel.setOnClickListener(new OnFareCalendarDayClickListener(context, farePriceIndicator, destination));
                setPriceView(viewHolderItem, farePriceIndicator);
            } else {
                // Clears a listener left on this holder by a previous bookable day.
                viewHolderItem.cel.setOnClickListener(null);
                viewHolderItem.priceView.setVisibility(View.GONE);
                // Placeholder days made in createDays have no data, so they show neither a price
                // nor the no-price view.
                viewHolderItem.noPriceView.setVisibility(farePriceIndicator.isDataAvailable() ? View.VISIBLE : View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the blank cell's space, so the following days stay
            // in their weekday columns.
            viewHolderItem.cel.setVisibility(View.INVISIBLE);
        }
    }

    private void setPriceView(final ViewHolderItem viewHolderItem, final FarePriceIndicator farePriceIndicator) {
        if (farePriceIndicator.getAmount().isPresent()) {
            // The amount is truncated to whole units, e.g. 23.75 shows as "€ 23".
            viewHolderItem.priceView.setText("€ " + farePriceIndicator.getAmount().get().intValue());
            viewHolderItem.priceView.setVisibility(View.VISIBLE);
            viewHolderItem.noPriceView.setVisibility(View.GONE);
            if (farePriceIndicator.getAmount().get().floatValue() == lowestPrice) {
                viewHolderItem.cel.setBackgroundColor(ContextCompat.getColor(context, R.color.ns_yellow));
            }
        } else {
            // A bookable day without an amount shows neither the price nor the no-price view.
            viewHolderItem.priceView.setVisibility(View.GONE);
            viewHolderItem.noPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return farePriceIndicator.size();
    }

    private Optional<FarePriceIndicator> getItem(final int position) {
        return farePriceIndicator.get(position);
    }

    private List<Optional<FarePriceIndicator>> createDays(final List<FarePriceIndicator> farePriceIndicators) {
        // Throws IndexOutOfBoundsException when the filtered list is empty.
        DateTime now = farePriceIndicators.get(0).getDate().getStartOfMonth();
        // date4j numbers weekdays 1 (Sunday) to 7 (Saturday), so this counts the blanks before a
        // Monday-first week: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        int emptyDays = (now.getWeekDay() + 5) % 7;
        List<Optional<FarePriceIndicator>> items = new ArrayList<>();
        for (int i = 0; i < emptyDays; i++) {
            items.add(Optional.empty());
        }
        // Adds placeholder days from the 1st up to the day before the first real entry; when the
        // data starts on the 1st, this loop adds nothing.
        for (DateTime dateTime = DateTime.forDateOnly(now.getYear(), now.getMonth(), now.getDay()); !dateTime.getDay().equals(farePriceIndicators.get(0).getDate().getDay()); dateTime = dateTime.plusDays(1)) {
            FarePriceIndicator farePriceIndicator = new FarePriceIndicator();
            farePriceIndicator.setDate(dateTime);
            farePriceIndicator.setDataAvailable(false);
            items.add(Optional.of(farePriceIndicator));
        }
        // Real entries are appended in list order, with no check for gaps or sorting.
        for (FarePriceIndicator farePriceIndicator : farePriceIndicators) {
            items.add(Optional.ofNullable(farePriceIndicator));
        }
        // The last item is present because at least one real entry was just added; padding
        // continues from the day after it.
        DateTime dateTime = items.get(items.size() - 1).get().getDate().plusDays(1);
        // Pads to the end of the month: data ending on the 28th of a 30-day month adds the 29th
        // and 30th as placeholders.
        while (now.getMonth().equals(dateTime.getMonth())) {
            FarePriceIndicator farePriceIndicator = new FarePriceIndicator();
            farePriceIndicator.setDate(dateTime);
            farePriceIndicator.setDataAvailable(false);
            items.add(Optional.of(farePriceIndicator));
            dateTime = dateTime.plusDays(1);
        }
        return items;
    }

    public void doneLoading() {
    }

    /**
     * Holds the cell's subviews, looked up once per inflated layout so binding needs no further
     * findViewById calls.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        private final View cel;
        private final TextViewExtended dayView;
        private final TextViewExtended priceView;
        private final View noPriceView;
        private final View yellowLine;

        public ViewHolderItem(final View v) {
            super(v);
            priceView = v.findViewById(R.id.price);
            noPriceView = v.findViewById(R.id.noPrice);
            dayView = v.findViewById(R.id.day);
            yellowLine = v.findViewById(R.id.yellowLine);
            cel = v.findViewById(R.id.cel);
        }
    }
}
