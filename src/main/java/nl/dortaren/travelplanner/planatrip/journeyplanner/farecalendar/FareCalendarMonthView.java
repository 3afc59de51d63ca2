/*
 * Month header tile that shows a year, a month name and a price, and posts a
 * FareCalendarMonthSelectedEvent with its month when tapped. The setters return the view so calls
 * can be chained, and select switches between the active and inactive looks.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.Locale;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.guava.StringUtil;
import nl.calvino.utils.SuperAndroidQuery;

import org.greenrobot.eventbus.EventBus;

public class FareCalendarMonthView extends FrameLayout {

    private SuperAndroidQuery saq;
    private DateTime date;

    public FareCalendarMonthView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public FareCalendarMonthView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        // Inflates the layout with this FrameLayout as parent, so its content becomes this view's
        // child.
        final View view = View.inflate(context, R.layout.view_farecalendar_month, this);
        saq = new SuperAndroidQuery(view);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // date is read at click time; setDate must run before the first click or this
                // throws a NullPointerException.
                EventBus.getDefault().post(new FareCalendarMonthSelectedEvent(date.getMonth()));
            }
        });
    }

    public FareCalendarMonthView select(final boolean active) {
        // Active tiles use the tab drawable and white text; inactive ones use a white background
        // and dark blue text.
        saq.id(R.id.cel).background(active ? R.drawable.tab_active : R.color.ns_white);
        saq.id(R.id.price).textColor(getResources().getColor(active ? R.color.ns_white : R.color.blueDark));
        saq.id(R.id.year).textColor(getResources().getColor(active ? R.color.ns_white : R.color.blueDark));
        saq.id(R.id.month).textColor(getResources().getColor(active ? R.color.ns_white : R.color.blueDark));
        ViewGroup.LayoutParams layoutParams = saq.id(R.id.cel).getView().getLayoutParams();
        // The active tile is taller: 85 against 70, converted through ScreenDensityUtil.
        layoutParams.height = ScreenDensityUtil.convertToPixels(active ? 85.0f : 70.0f);
        // Setting the params again makes the view lay itself out with the new height; changing the
        // field alone does not.
        saq.id(R.id.cel).getView().setLayoutParams(layoutParams);
        return this;
    }

    public FareCalendarMonthView setPrice(final String price) {
        saq.id(R.id.price).text(price);
        return this;
    }

    public FareCalendarMonthView setDate(final DateTime date) {
        this.date = date;
        saq.id(R.id.year).text(date.getYear().toString());
        // The first letter is upper-cased because some locales give month names in lower case.
        saq.id(R.id.month).text(StringUtil.upperCaseFirstCharacter(date.format("MMMM", Locale.getDefault())));
        return this;
    }
}
