/*
 * Shows the saved-trips empty state. A frame layout inflates its placeholder layout into itself
 * and wires the plan-trip button to open the trip planner screen. Both constructors run the same
 * setup, so the view behaves the same whether it is created in code or from XML.
 */
package nl.dortaren.travelplanner.savedtrips;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity;
import nl.calvino.utils.SuperAndroidQuery;

public class SavedTripsEmptyStateView extends FrameLayout {

    public SavedTripsEmptyStateView(final Context context) {
        super(context);
        initLayout(context);
    }

    public SavedTripsEmptyStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {

        // Inflate main view.
        final View mainView = View.inflate(
            context,
            R.layout.view_savedtrips_emptystate,
            this);

        // Let the space clickable.
        new SuperAndroidQuery(mainView)

            // Set buttons.
            .id(R.id.planTripButton).clicked(v -> {
                // The context captured here is the one given to the constructor, so the planner
                // opens from whatever context built this view.
                context.startActivity(new Intent(context, PlanATripActivity.class));
            });
    }
}
