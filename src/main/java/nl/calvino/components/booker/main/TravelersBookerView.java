/*
 * Frame view that fills itself with the traveler options layout, whichever constructor builds it.
 */
package nl.calvino.components.booker.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.calvino.components.R;

public class TravelersBookerView extends FrameLayout {

	private static final String TAG = "TravelersBookerView";

	public TravelersBookerView(final Context context) {
		super(context);
		initLayout(context, null);
	}

	public TravelersBookerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initLayout(context, attrs);
	}

	@SuppressWarnings("unused")
	private void initLayout(final Context context, final AttributeSet attrs) {
		// Passing this as root attaches the inflated views directly as children of the frame; the
		// attribute set is not read.
		View.inflate(context, R.layout.view_booker_main_traveler_options, this);
	}
}
