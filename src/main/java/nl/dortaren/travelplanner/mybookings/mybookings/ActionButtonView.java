/*
 * Button view with an icon and a label, inflated from a layout. The icon and text come from the
 * ActionButtonView XML attributes when they are set; otherwise the layout's own content stays.
 * setTextColor changes the label color at run time.
 */
package nl.dortaren.travelplanner.mybookings.mybookings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.utils.SuperAndroidQuery;

public class ActionButtonView extends FrameLayout {

    public ActionButtonView(final Context context) {
        super(context);
        // Passes null attributes, since a view built in code has no XML attribute set to read.
        initLayout(context, null);
    }

    public ActionButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        final View view = View.inflate(context, R.layout.view_mybookings_actionbutton, this);
        final SuperAndroidQuery saq = new SuperAndroidQuery(view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionButtonView);
        // index 0: icon, index 1: text
        if (a.hasValue(0)) {
            // ic_walk is used only as the fallback when the stored value is not a resource id.
            saq.id(R.id.icon).image(a.getResourceId(0, R.drawable.ic_walk));
        }
        if (a.hasValue(1)) {
            saq.id(nl.nshispeed.R.id.text).text(a.getText(1));
        }
        // recycle releases the TypedArray, so it must not be read after this line.
        a.recycle();
    }

    /**
     * Takes a color value, not a resource id, and applies it to the label.
     */
    public void setTextColor(final int color) {
        ((TextViewExtended) findViewById(nl.nshispeed.R.id.text)).setTextColor(color);
    }
}
