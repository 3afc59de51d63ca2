/*
 * A frame that inflates the empty-state layout into itself. Its only constructor takes an
 * AttributeSet, so it is built from XML.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;

public class TrainDetailsEmptyView extends FrameLayout {

    public TrainDetailsEmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_traindetails_empty, this);
    }

}
