/*
 * Full-screen popup that explains a carrier gives no compensation through this form and offers to
 * open the carrier's website. The carrier given at construction selects both the explanation text
 * and the link. The EUROSTAR constant picks the Eurostar strings, and any other value, null
 * included, picks the Interrail ones.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.SuperAndroidQuery;

public class GtbvUseWebsitePopupWindow extends PopupWindow {

	public static final String EUROSTAR = "EUROSTAR";
	private final String carrier;
	private final Context context;

	public GtbvUseWebsitePopupWindow(final Context context,
			String carrier) {
		super(context);
		this.context = context;
		this.carrier = carrier;
		init();
	}

	private void init() {
		final View view = View.inflate(context, R.layout.dialog_gtbv_usewebsite, null);
		setContentView(view);

		final SuperAndroidQuery q = new SuperAndroidQuery(view);
		q.id(R.id.okButton).clicked(v -> openWebsite());
		q.id(R.id.close).clicked(v -> close());
		q.id(R.id.explanation).text(
				(EUROSTAR.equals(carrier))
						? R.string.gtbv_eurostar_noCompensation_text
						: R.string.gtbv_interrail_noCompensation_text);

		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Sized to the full display in pixels, and the null background removes the popup's own
		// background drawable.
		setHeight(displayMetrics.heightPixels);
		setWidth(displayMetrics.widthPixels);
		setBackgroundDrawable(null);
		setAnimationStyle(R.style.PopupWindowAnimation);
	}

	private void openWebsite() {
		final String url = context.getString(
				(EUROSTAR.equals(carrier))
						? R.string.gtbv_eurostar_noCompensation_link
						: R.string.gtbv_interrail_noCompensation_link);
		// The popup is dismissed only after the browser intent is started.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(i);
		dismiss();
	}

	private void close() {
		dismiss();
	}
}
