/*
 * Custom FrameLayout that inflates the plan-header layout into itself, so it can be used directly
 * in XML or code.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;

public class PlanHeaderView extends FrameLayout {

    public PlanHeaderView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public PlanHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        View.inflate(context, R.layout.view_planheader, this);
    }
}
