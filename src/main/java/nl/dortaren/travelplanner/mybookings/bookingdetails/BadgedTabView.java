/*
 * Tab view inflated from a layout that holds a text label and a number badge, styled through a
 * SuperAndroidQuery wrapper. The selection state sets the label's color and typeface: setSelected
 * applies either the selected pair or the normal pair. The color and typeface setters store new
 * pairs and then reapply the current state, so the change shows at once. The setters return the
 * view so calls can be chained.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.utils.SuperAndroidQuery;

public class BadgedTabView extends FrameLayout {
    /**
     * These are color resource ids, not color values; setSelected resolves them through
     * getResources().getColor.
     */
    private int textColor = R.color.blueSecondary;
    private int selectedTextColor = R.color.blueDark;
    private SuperAndroidQuery saq;
    private Typeface selectedTypeface;
    private Typeface typeface;


    public BadgedTabView(final Context context) {
        super(context);
        initLayout(context);
    }

    public BadgedTabView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        final View view = View.inflate(context, R.layout.view_mybookings_badgetab, this);
        saq = new SuperAndroidQuery(view);

        typeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-Light.ttf");
        selectedTypeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-LT-55-Roman.ttf");
    }

    public BadgedTabView setText(int res) {
        saq.id(nl.nshispeed.R.id.text).text(res);
        return this;
    }

    public BadgedTabView setNumber(int i) {
        // The count is turned into a String before it is set, whereas setText passes a resource
        // id; this call also makes the badge visible.
        saq.id(R.id.badge).text(i + "").visible();
        return this;
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        saq.id(nl.nshispeed.R.id.text).textColor(getResources().getColor(selected ? selectedTextColor : textColor));
        saq.id(nl.nshispeed.R.id.text).typeface(selected ? selectedTypeface : typeface);
    }

    public BadgedTabView setTextColors(int setectedTextColor, int textColor) {
        this.selectedTextColor = setectedTextColor;
        this.textColor = textColor;
        setSelected(isSelected());
        return this;
    }

    public BadgedTabView setTypeface(Typeface selectedTypeface, Typeface typeface) {
        this.selectedTypeface = selectedTypeface;
        this.typeface = typeface;
        setSelected(isSelected());
        return this;
    }
}
