/*
 * One tab of the day-part selector, showing the day part's label and that period's price, with
 * bold, larger text while the tab is selected.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.DistributeLayout;
import nl.dortaren.travelplanner.domain.farecalendar.Period;
import nl.calvino.components.font.FontCache;
import nl.calvino.utils.SuperAndroidQuery;

public class FareCalendarCustomTabView extends DistributeLayout {

    private DayPart dayPart;
    private final Period period;
    private SuperAndroidQuery saq;

    public FareCalendarCustomTabView(Context context, Period period, DayPart dayPart) {
        super(
                context);

        // Both fields must be set before initLayout, which reads them.
        this.period = period;
        this.dayPart = dayPart;

        initLayout(context);
    }

    private void initLayout(Context context) {
        saq = new SuperAndroidQuery(
                inflate(
                        context, R.layout.view_farecalendar_customtab, this));

        saq.id(R.id.daypartText).text(dayPart.getStringResource());

        // The price is cut to a whole number by intValue, so 29.95 shows as 29 after the currency
        // sign; a dash is shown when there is no amount.
        saq.id(R.id.price).text(period.getAmount().isPresent() ? "\u20AC " + period.getAmount().get().intValue() : "-");
    }

    public DayPart getDayPart() {
        return dayPart;
    }

    /**
     * FareCalendarDayPartsView.select calls this on every tab: the label and price are bold at
     * size 17 when selected, normal at size 15 otherwise.
     */
    @Override
    public void setSelected(boolean selected) {
        saq.id(R.id.daypartText).typeface(FontCache.INSTANCE.getTypeFace(
                getContext(),
                selected ? FontCache.INSTANCE.getBOLD() : FontCache.INSTANCE.getNORMAL())).textSize(selected ? 17f : 15);
        saq.id(R.id.price).typeface(FontCache.INSTANCE.getTypeFace(
                getContext(),
                selected ? FontCache.INSTANCE.getBOLD() : FontCache.INSTANCE.getNORMAL())).textSize(selected ? 17f : 15);
    }
}
