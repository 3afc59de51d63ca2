/*
 * Shows one month of fare prices as a seven-column grid of days. The price list, the month and the
 * click destination are passed to the constructor. They are handed to the days adapter that fills
 * the grid.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;

public class FareCalendarCalendarView extends FrameLayout
{
   private RecyclerView dayRecyclerView;
   private final List<FarePriceIndicator> farePriceIndicators;
   private final int month;
   private final OnFareCalendarDayClickListener.Destination destination;

   /**
    * The fields are assigned before initLayout because the adapter created there reads them.
    */
   public FareCalendarCalendarView(List<FarePriceIndicator> farePriceIndicators, int month, Context context, OnFareCalendarDayClickListener.Destination destination)
   {
      super(context);
      this.farePriceIndicators = farePriceIndicators;
      this.month = month;
      this.destination = destination;
      initLayout(context, null);
   }

   private void initLayout(final Context context, AttributeSet attrs)
   {
      View.inflate(context, R.layout.view_farecalendar_calendar, this);
      dayRecyclerView = findViewById(R.id.days);
      // The size is not fixed, so the grid can grow or shrink with the number of day rows the
      // adapter supplies.
      dayRecyclerView.setHasFixedSize(false);

      // Seven columns, so each grid row holds seven day cells.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
      dayRecyclerView.setLayoutManager(gridLayoutManager);

      FareCalendarDaysAdapter fareCalendarDaysAdapter = new FareCalendarDaysAdapter(farePriceIndicators, month, getContext(), destination);
      dayRecyclerView.setAdapter(fareCalendarDaysAdapter);
   }
}
