/*
 * Shows a fare calendar for a route. A pager of month headers and a pager of month grids are kept
 * in step. onCreate reads the origin and destination codes and starts an asynchronous price fetch
 * behind a loader. setFarePrices then builds both adapters from the result, links the pagers with
 * change listeners, and opens on the current month. Month-selected events from the event bus move
 * the header pager. onDestroy cancels a fetch that is still pending.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.TimeZone;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalService;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.CustomerDimension;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.AnimUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fare calendar for a route. When a departure date is passed in the intent, day clicks are
 * handled for the connections list instead of the trip planner.
 */
public class FareCalendarActivity extends AbstractActivity
{
   private static final String TAG = "FareCalendarActivity";

   /**
    * Only the presence of this extra is checked here; its value is not read in this class.
    */
   public static final String INTENT_DATE = "departureDate";
   public static final String INTENT_ORIGIN = "origin";
   public static final String INTENT_DESTINATION = "destination";

   private FareCalendarMonthPagerAdapter monthAdapter;
   private ViewPager monthViewPager;
   private ViewPager calendarViewPager;
   private AnimLoaderView loader;
   private FareCalendarCalendarPagerAdapter calendarPagerAdapter;
   /**
    * Stays PLANATRIP unless the intent has a departure date; the calendar adapter gets it and
    * passes it on to day clicks.
    */
   private OnFareCalendarDayClickListener.Destination destination = OnFareCalendarDayClickListener.Destination.PLANATRIP;
   private List<FarePriceIndicator> farePriceIndicators;
   private String originUicCode;
   private String destinationUicCode;
   /**
    * Kept so onDestroy can cancel the fetch if the screen closes before prices arrive.
    */
   private Subscription farePricesSubscription;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_farecalendar);
      setUseEventBus();

      initToolbar(R.string.farecalendar_header);

      monthViewPager = findViewById(R.id.monthHeaderViewPager);
      // Lets neighbouring month headers show in the side padding set by initHeaderViewPager.
      monthViewPager.setClipToPadding(false);
      initHeaderViewPager(monthViewPager);

      calendarViewPager = findViewById(R.id.calendarWrapContentHeightViewPager);

      originUicCode = getIntent().getStringExtra(INTENT_ORIGIN);
      destinationUicCode = getIntent().getStringExtra(INTENT_DESTINATION);

      if (getIntent().hasExtra(INTENT_DATE)) { //Date given, the OnFareCalendarDayClickListener should act differently
         destination = OnFareCalendarDayClickListener.Destination.CONNECTIONS;
      }

      // Prices load asynchronously; the loader started below runs until setFarePrices is called
      // or the fetch fails.
      farePricesSubscription = InternationalService.createRx().getFarePrices(originUicCode, destinationUicCode)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::setFarePrices, error -> {
                 LogUtil.e(TAG, "could not retrieve fare locations", error);
                 loader.stopLoader();
              });
      // Assigned after the subscription starts. This works because the main-thread scheduler
      // delivers both callbacks only after onCreate has returned.
      loader = findViewById(nl.nshispeed.R.id.loader);
      loader.startLoader();
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      TrackerUtil.countScreenNameWithDimensions(this, "FareCalendar", new CustomerDimension(1, originUicCode), new CustomerDimension(2, destinationUicCode));
   }

   @Override
   protected void onDestroy()
   {
      // The guard allows for onDestroy running when onCreate never reached the subscribe call.
      if (farePricesSubscription != null)
      {
         farePricesSubscription.unsubscribe();
      }
      super.onDestroy();
   }

   public void setFarePrices(List<FarePriceIndicator> farePriceIndicators)
   {
      loader.stopLoader();
      this.farePriceIndicators = farePriceIndicators;

      monthAdapter = new FareCalendarMonthPagerAdapter(this, farePriceIndicators);
      monthViewPager.setAdapter(monthAdapter);
      // Keeps every month header page created, so any header can be selected without being
      // rebuilt.
      monthViewPager.setOffscreenPageLimit(monthAdapter.getNumberOfViews());

      calendarPagerAdapter = new FareCalendarCalendarPagerAdapter(this, farePriceIndicators, destination);
      calendarViewPager.setAdapter(calendarPagerAdapter);
      calendarViewPager.setOffscreenPageLimit(2);

      // Two listeners keep the pagers in step: the header pager drives the calendar pager, and the
      // calendar pager updates the headers.
      monthViewPager.addOnPageChangeListener(new OnFareCalendarMonthChangeListener(calendarViewPager));
      calendarViewPager.addOnPageChangeListener(new OnFareCalendarCalendarChangeListener(this, monthViewPager, monthAdapter, farePriceIndicators));

      int month = DateTime.now(TimeZone.getDefault()).getMonth();
      // A position of -1 means no page matches the current month; the pagers then open on the
      // first page.
      int position = FareCalendarHelper.monthToPosition(farePriceIndicators, month);

      if (position == -1)
      {
         position = 0;
      }

      monthViewPager.setCurrentItem(position);
      monthAdapter.select(position);
      calendarViewPager.setCurrentItem(position);

      // Logs the current month number even when the pagers fell back to position 0.
      TrackerUtil.INSTANCE.countEvent("FareCalendar", "SelectMonth", "" + month);
   }

   /**
    * Centers the month header pages by padding the viewpager and sets the page margin.
    */
   private void initHeaderViewPager(ViewPager viewPager)
   {
      // Sizes the side padding so the centre page is 145dp wide. For example, on a 1080 px screen
      // at density 3, 145dp is 435 px, so the padding is (1080 - 435) / 2 = 322 px after integer
      // division.
      final int padding = (AnimUtil.getScreenWidth(this) - ScreenDensityUtil.convertToPixels(145.0F)) / 2;

      int pageMargin = ScreenDensityUtil.convertToPixels(8.0F);
      viewPager.setPadding(padding, 0, padding, 0);
      viewPager.setPageMargin(pageMargin);
   }

   @Subscribe
   public void onEvent(FareCalendarMonthSelectedEvent fareCalendarMonthSelectedEvent)
   {
      // Scrolls the header pager to the chosen month, using the price list stored by
      // setFarePrices.
      monthViewPager.setCurrentItem(FareCalendarHelper.monthToPosition(farePriceIndicators, fareCalendarMonthSelectedEvent.getMonth()), true);
   }
}
