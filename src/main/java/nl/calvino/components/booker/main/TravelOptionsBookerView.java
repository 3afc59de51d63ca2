/*
 * Inflates the travel options layout into this FrameLayout and, outside the layout editor, runs
 * the UpdateAbleObject update hook once during construction.
 */
package nl.calvino.components.booker.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.calvino.components.R;
import nl.calvino.components.interfaces.UpdateAbleObject;

public class TravelOptionsBookerView extends FrameLayout implements UpdateAbleObject {
    private static final String TAG = "TravelOptionsBookerView";

    public TravelOptionsBookerView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public TravelOptionsBookerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        View.inflate(context,R.layout.view_booker_main_traveloptions,this);
        // Skipping update in edit mode keeps the layout preview from running that hook.
        if(!isInEditMode()) {
            update();
        }
    }

    @Override
    public void update() {

    }
}
