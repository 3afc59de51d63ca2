/*
 * Draws a vertical column of stops: one circle per stop, centred in a row of
 * journeydetails_row_height pixels and joined to the next circle by a line. Sizes and paints are
 * resolved once in init(). onDraw walks the stops list and picks each stop's line and circle paint
 * from its cancelled flag and from whether its UIC code is among those given to the constructor.
 * onMeasure sizes the view to one row per stop.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.dortaren.travelplanner.domain.travelplanner.Stop;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;

/**
 * {@link nl.dortaren.travelplanner.traindetails.GraphicalStopView} draws a list of stops as circles connected by lines.
 * <p/>
 * 
 * 
 */
public class GraphicalStopView extends View {

	private static final int CIRCLE_WIDTH_DP = 14;
	private final Paint circleOpenPaint = new Paint();
	private final Paint circleClosedPaint = new Paint();
	private final Paint circleOpenCancelledPaint = new Paint();
	private final Paint linePaint = new Paint();
	private final Paint circleClosedCancelledPaint = new Paint();
	private int widthPx;
	private int circleWidth;
	private int lineWidthPx;
	private int infoHeightPx;
	private int defaultLineColor;
	private int cancelledColor;
	private List<Stop> stops = new ArrayList<>();
	private List<String> uicCodes = new ArrayList<>();

	/**
	 * Constructor.
	 *
	 * @param context
	 */
	public GraphicalStopView(final Context context, List<Stop> stops, String... uicCodes) {
		super(context);
		this.stops = stops;
		init();
		this.uicCodes.addAll(Arrays.asList(uicCodes));

	}

	private void init() {
		widthPx = getResources().getDimensionPixelSize(R.dimen.graphical_stop_view_width);
		circleWidth = ScreenDensityUtil.convertToPixels((float) CIRCLE_WIDTH_DP);
		infoHeightPx = getResources().getDimensionPixelSize(R.dimen.journeydetails_row_height);

		lineWidthPx = ScreenDensityUtil.convertToPixels(2);

		defaultLineColor = getContext().getResources().getColor(R.color.blueSecondary);
		int circleColor = getContext().getResources().getColor(R.color.blueDark);
		cancelledColor = getContext().getResources().getColor(R.color.cancelled);

		circleOpenPaint.setAntiAlias(true);
		circleOpenPaint.setStrokeWidth(lineWidthPx);
		circleOpenPaint.setColor(circleColor);
		circleOpenPaint.setStyle(Paint.Style.STROKE);

		circleClosedPaint.setAntiAlias(true);
		circleClosedPaint.setStrokeWidth(lineWidthPx);
		circleClosedPaint.setColor(defaultLineColor);
		circleClosedPaint.setStyle(Paint.Style.FILL);

		circleOpenCancelledPaint.setAntiAlias(true);
		circleOpenCancelledPaint.setStrokeWidth(lineWidthPx);
		circleOpenCancelledPaint.setColor(cancelledColor);
		circleOpenCancelledPaint.setStyle(Paint.Style.STROKE);

		circleClosedCancelledPaint.setAntiAlias(true);
		circleClosedCancelledPaint.setStrokeWidth(lineWidthPx);
		circleClosedCancelledPaint.setColor(cancelledColor);
		circleClosedCancelledPaint.setStyle(Paint.Style.FILL);

		linePaint.setStrokeWidth(lineWidthPx);
		linePaint.setStyle(Paint.Style.STROKE);

		final Paint fillPaint = new Paint(circleOpenPaint);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setColor(getResources().getColor(R.color.ns_yellow));

		setLayerTypeSoftwareForDashedLineToWork();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The first circle is centred half a row down, and each pass adds one row height, so stop
		// i is centred at infoHeightPx / 2 + i * infoHeightPx.
		int lastY = infoHeightPx / 2;

		if (stops != null) {
			for (Stop stop : stops) {
				final int cir = lastY;
				// The line runs from one radius below this centre to one radius above the next
				// centre, so it meets both circle edges. With a 100 px row, 28 px circle width and
				// 4 px stroke the radius is 12: the first circle is centred at 50, its line spans
				// 62 to 138, and the next circle is centred at 150.
				final int fin = cir + infoHeightPx - (circleWidth - lineWidthPx) / 2;

				// Compared by reference, so any occurrence of the very Stop object that ends the
				// list gets no line.
				if (stop != stops.get(stops.size() - 1)) {
					// dont draw a line for last point
					canvas.drawLine(widthPx / 2, cir + (circleWidth - lineWidthPx) / 2, widthPx / 2, fin, getLinePaint(stop));
				}

				canvas.drawCircle(widthPx / 2, cir, (circleWidth - lineWidthPx) / 2, getCirclePaint(stop));

				lastY += infoHeightPx;
			}
		}
	}

	/**
	 * Recolours the one shared linePaint on each call, so it must be called right before the draw
	 * that uses it.
	 */
	private Paint getLinePaint(Stop stop) {
		if (stop.isCancelled()) {
			linePaint.setColor(cancelledColor);
		} else {
			linePaint.setColor(defaultLineColor);
		}
		return linePaint;
	}

	/**
	 * Stops whose UIC code is in uicCodes get an outlined circle, and the others a filled one.
	 * Cancelled stops use the cancelled colour in either style.
	 */
	private Paint getCirclePaint(Stop stop) {
		if (uicCodes.contains(stop.getUicCode()))
			return  stop.isCancelled()? circleOpenCancelledPaint:circleOpenPaint;
		else
			return  stop.isCancelled()? circleClosedCancelledPaint:circleClosedPaint;
	}

	/**
	 * set current Time on Position
	 *
	 * @param time
	 */
	public void setTimePosition(final DateTime time) {
		invalidate();
	}


	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Ignores the parent's measure specs: with 3 stops and a 100 px row the view is 300 px
		// tall and widthPx wide.
		int height = stops.size() * infoHeightPx;

		setMeasuredDimension(widthPx, height);
	}

	private void setLayerTypeSoftwareForDashedLineToWork() {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
}
