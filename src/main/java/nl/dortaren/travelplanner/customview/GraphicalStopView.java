/*
 * Draws the vertical route diagram beside a trip's legs: a circle per stop, a line per leg, an
 * advice icon beside disrupted legs and, once a time position is set, a progress line with a dot
 * inside the current leg. onMeasure adds up the same row heights that onDraw steps through, so the
 * circles line up with rows sized by those dimension resources. onDraw walks the legs top to
 * bottom and asks getCirclePaint and getLinePaint for colours. Both recolour and return shared
 * Paint objects, and both read previousChangeNotPossible, which onDraw updates as it goes.
 * setTimePosition supplies the clock and requests a redraw.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.MessageType;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.utils.ScreenDensityUtil;
import nl.dortaren.travelplanner.util.datetime.DateTimeToCalendar;
import nl.calvino.components.R;
import nl.calvino.guava.Optional;

public class GraphicalStopView extends View {

    /**
     * May be null; then onDraw draws nothing and onMeasure reports zero height.
     */
    private final Trip trip;
    // Hoeveel keer wordt het storingen view toegevoegd
    private final int numberOfStoringenViewsAdded;
    // Wat is een grootte van een storingenview (inclusief padding), als het wordt toegevoegd
    // over de zojuist vermelde numberOfStoringViewsAdded
    private final int storingRowHeight;

    private static final int CIRCLE_WIDTH_DP = 14;

    private int widthPx;
    private int stationHeightPx;
    private int infoHeightPx;
    private int changeHeightPx;
    private int lineWidthPx;
    private int circleWidth;
    private int linePadding;
    /**
     * Shared paints: getCirclePaint and getLinePaint recolour and return these same objects, so a
     * returned paint must be used before the next getter call changes it.
     */
    private final Paint circlePaint = new Paint();
    private final Paint linePaint = new Paint();
    private int defaultLineColor;
    private int verstoringLineColor;
    private int cancelledColor;
    private int defaultCircleColor;
    private int timeLineColor;
    /**
     * Moment shown as the current position; null disables both the progress line and the "already
     * passed" colouring of lines and circles.
     */
    private Calendar timePosition;
    private Paint currentLocationPaint;
    /**
     * Set during onDraw once a leg reports that its change is not possible, and kept true for
     * every later leg of the same pass.
     */
    private boolean previousChangeNotPossible;


    public GraphicalStopView(final Context context, final Trip trip, final int numberOfStoringenRowsAdded, final int storingRowHeight) {
        super(context);
        this.trip = trip;
        this.numberOfStoringenViewsAdded = numberOfStoringenRowsAdded;
        this.storingRowHeight = storingRowHeight;
        init();
    }

    private void init() {
        Resources res = getResources();

        widthPx = res.getDimensionPixelSize(R.dimen.graphical_stop_view_width);
        circleWidth = ScreenDensityUtil.convertToPixels((float) CIRCLE_WIDTH_DP);
        linePadding = ScreenDensityUtil.convertToPixels(3f);
        stationHeightPx = res.getDimensionPixelSize(R.dimen.reisdeel_vertrek_row_height);
        infoHeightPx = res.getDimensionPixelSize(R.dimen.reisdeel_info_row_height);
        changeHeightPx = res.getDimensionPixelSize(R.dimen.reisdeel_overstap_row_height);
        lineWidthPx = ScreenDensityUtil.convertToPixels(2);

        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(lineWidthPx);
        circlePaint.setStyle(Paint.Style.STROKE);

        linePaint.setStrokeWidth(lineWidthPx);
        linePaint.setStyle(Paint.Style.STROKE);

        verstoringLineColor = ContextCompat.getColor(getContext(), R.color.ns_red);
        defaultLineColor = ContextCompat.getColor(getContext(), R.color.ns_seperator);
        defaultCircleColor = ContextCompat.getColor(getContext(), R.color.ns_blue);
        cancelledColor = ContextCompat.getColor(getContext(), R.color.ns_seperator);

        // The copy keeps the anti-aliasing and stroke width of circlePaint but fills, giving a
        // solid dot.
        currentLocationPaint = new Paint(circlePaint);
        currentLocationPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        timeLineColor = ContextCompat.getColor(getContext(), R.color.light_blue_edit);
        currentLocationPaint.setColor(timeLineColor);

        // Switches the view to a software layer before any drawing, so the dashed path effect for
        // walking and transfer legs is applied on a software canvas.
        setLayerTypeSoftwareForDashedLineToWork();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        previousChangeNotPossible = false;
        // Circle centres sit mid-row, so the first stop sits halfway down the top station row.
        int heightOffset = stationHeightPx / 2;
        Leg previousLeg = null;
        if( trip != null ) {
            // The first leg's circle uses its own origin and later circles use the previous leg's
            // destination, so each stop is drawn once.
            for (Leg currentLeg : trip.getLegs()) {
                // de cirkel
                canvas.drawCircle(widthPx / 2, heightOffset, (circleWidth - lineWidthPx) / 2, getCirclePaint(currentLeg, previousLeg == null ? currentLeg.getOrigin() : previousLeg.getDestination(), trip));

                // de lijn
                int storingHeight = currentLeg.hasMessageForDisruption() ? storingRowHeight : 0;
                int heightCurrentLeg = trip.getFirstLeg() == currentLeg ? stationHeightPx : changeHeightPx;
                int heightNextLeg = trip.getNextLeg(currentLeg).isPresent() ? changeHeightPx : stationHeightPx;
                // Y of the next circle's top edge: offset 30, current row 60, info 40, no
                // disruption row and next row 50 give 30 + 30 + 40 + 0 + 25 - 7 = 118 with a 14 px
                // circle.
                int startYLine = heightOffset + heightCurrentLeg / 2 + infoHeightPx + storingHeight + heightNextLeg / 2 - circleWidth / 2;
                canvas.drawLine(widthPx / 2, heightOffset + circleWidth / 2 + linePadding, widthPx / 2, startYLine - linePadding, getLinePaint(currentLeg, trip));
                if (currentLeg.isDisrupted()) {
                    Resources res = getContext().getResources();
                    // The first message's type chooses the disruption or maintenance icon, drawn
                    // at the left edge and centred on the middle of the leg's row plus half of any
                    // disruption row.
                    int resourceId = currentLeg.getMessages().get(0).getType() == MessageType.DISRUPTION ?
                            nl.dortaren.travelplanner.R.drawable.icon_advice_disruption : nl.dortaren.travelplanner.R.drawable.icon_advice_maintenance;
                    Bitmap bitmap = ((BitmapDrawable) res.getDrawable(resourceId)).getBitmap();
                    canvas.drawBitmap(bitmap,
                            0, heightOffset + heightCurrentLeg / 2 + storingHeight / 2 - bitmap.getHeight() / 2, null);
                }

                drawTimeLine(canvas, heightOffset, trip, currentLeg);

                // Advances to the next circle centre, 125 with the numbers above; a one-leg trip
                // with 60 px station rows and 40 px info rows goes from 30 to 130, inside the 160
                // px that onMeasure reports.
                heightOffset += heightCurrentLeg / 2 + infoHeightPx + storingHeight + heightNextLeg / 2;
                previousLeg = currentLeg;

                // Updated after this leg is drawn, so a failed change only affects the colours of
                // later stops and legs.
                if( !previousChangeNotPossible){
                    previousChangeNotPossible = currentLeg.getChangePossible().isPresent() && !currentLeg.getChangePossible().get();
                }
            }
            // de laatste cirkel
            canvas.drawCircle(widthPx / 2, heightOffset, (circleWidth - lineWidthPx) / 2, getCirclePaint(trip.getLastLeg(), trip.getLastLeg().getDestination(), trip, true));
        }
    }

    /**
     * Uses actual times where known, otherwise planned ones, each converted with its stop's
     * planned time zone offset.
     */
    private void drawTimeLine(final Canvas canvas, final int heightOffset, final Trip tmpTrip, final Leg currentLeg) {
        if (shouldRenderTimeLine(tmpTrip)) {
            Calendar startTijd = DateTimeToCalendar.convert(currentLeg.getDepartureTimeActualIfExistsOtherwisePlanned(), Optional.fromNullable(currentLeg.getOrigin().getPlannedTimeZoneOffset()));
            Calendar eindTijd = DateTimeToCalendar.convert(currentLeg.getArrivalTimeActualIfExistsOtherwisePlanned(), Optional.fromNullable(currentLeg.getDestination().getPlannedTimeZoneOffset()));

            // Strict bounds: nothing is drawn at exactly departure or arrival, and the leg
            // duration below stays positive.
            if (timePosition != null && timePosition.after(startTijd) && timePosition.before(eindTijd)) {

                long startTime = startTijd.getTimeInMillis();
                long eindTime = eindTijd.getTimeInMillis();

                long huidigeTime = timePosition.getTimeInMillis();
                long totaleTijdBinnenDeLeg = eindTime - startTime;

                // Fraction of the leg already travelled: departure 10:00, arrival 10:30 and
                // position 10:15 give 0.5.
                float percentageOfLegRemaining = (float) (huidigeTime - startTime) / totaleTijdBinnenDeLeg;

                // This is the shared linePaint field; the next getLinePaint call resets this
                // colour.
                Paint linePaint = getLinePaint(currentLeg, tmpTrip);
                linePaint.setColor(timeLineColor);

                int maxHeight = infoHeightPx + stationHeightPx;
                int relevantHeight = maxHeight - widthPx;

                // The dot moves over the row span minus the view width: info 40, station 60 and
                // width 30 give 70, so at 0.5 the dot sits 15 + 35 = 50 px below the circle
                // centre.
                float yPosition = heightOffset + widthPx / 2 + relevantHeight * percentageOfLegRemaining;

                canvas.drawLine(widthPx / 2, heightOffset + circleWidth / 2, widthPx / 2, yPosition, linePaint);
                canvas.drawCircle(widthPx / 2, yPosition, circleWidth / 2 - lineWidthPx, currentLocationPaint);
            }
        }
    }

    /**
     * Walking and transfer legs get a 5 px on, 5 px off dash. The colour is grey when the leg is
     * cancelled or an earlier change failed, else red for any message, else the time line colour
     * once the position reaches the destination time, else the default.
     */
    private Paint getLinePaint(final Leg reisDeel, Trip reismogelijkheid) {
        if (reisDeel.isWalkingLeg() || reisDeel.isTransferLeg()) {
            linePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        } else {
            linePaint.setPathEffect(null);
        }

        if (reisDeel.isCancelled() || this.previousChangeNotPossible) {
            linePaint.setColor(cancelledColor);
        } else if (!reisDeel.getMessages().isEmpty()) {
            linePaint.setColor(verstoringLineColor);
        } else {
            Calendar endCalendar = DateTimeToCalendar.convert(reisDeel.getDestination().getActualTimeIfExistsOtherwisePlanned(), Optional.fromNullable(reisDeel.getDestination().getPlannedTimeZoneOffset()));
            if (timePosition != null && !timePosition.before(endCalendar) && shouldRenderTimeLine(reismogelijkheid)) {
                linePaint.setColor(timeLineColor);
            } else {
                linePaint.setColor(defaultLineColor);
            }
        }
        return linePaint;
    }

    private Paint getCirclePaint(Leg reisDeel, OriginDestination reisstop, final Trip reismogelijkheid) {
        return getCirclePaint(reisDeel, reisstop, reismogelijkheid, false);
    }

    private Paint getCirclePaint(Leg reisDeel, OriginDestination reisstop, final Trip reismogelijkheid, boolean laatsteReisDeel) {
        circlePaint.setColor(defaultCircleColor);
        // Red when the previous leg reports its change impossible, except for the final circle.
        // Otherwise the next test needs no failed change so far; for a cancelled leg it also needs
        // a non-final circle and a previous leg that is not cancelled. So a cancelled first leg
        // greys its origin.
        if( (!laatsteReisDeel && trip.getPreviousLeg(reisDeel).isPresent() &&trip.getPreviousLeg(reisDeel).get().getChangePossible().isPresent() && !trip.getPreviousLeg(reisDeel).get().getChangePossible().get())){
           circlePaint.setColor(verstoringLineColor);
        } else if (!previousChangeNotPossible && (!laatsteReisDeel || !reisDeel.isCancelled())
                && (!reisDeel.isCancelled() || (trip.getPreviousLeg(reisDeel).isPresent())
                && (!reisDeel.isCancelled() || !trip.getPreviousLeg(reisDeel).isPresent() || !trip.getPreviousLeg(reisDeel).get().isCancelled()))) {
                    if(useVerstoringColorForCirclePaint(reisDeel, reismogelijkheid, laatsteReisDeel)){
                        circlePaint.setColor(verstoringLineColor);
                    } else {
                        Calendar endCalendar = DateTimeToCalendar.convert(reisstop.getActualTimeIfExistsOtherwisePlanned(), Optional.fromNullable(reisstop.getPlannedTimeZoneOffset()));
                        // A stop counts as passed only strictly after its time, whereas leg lines
                        // switch at their exact arrival time.
                        if (timePosition != null && !timePosition.before(endCalendar) && !timePosition.equals(endCalendar) && shouldRenderTimeLine(reismogelijkheid)) {
                            circlePaint.setColor(timeLineColor);
                        } else {
                            circlePaint.setColor(defaultCircleColor);
                        }
                    }
                } else {
                    circlePaint.setColor(cancelledColor);

        }
        return circlePaint;
    }

    private boolean useVerstoringColorForCirclePaint(final Leg reisDeel, final Trip reismogelijkheid, final boolean laatsteReisDeel) {
        return vorigeReisDeelOverstapNietMogelijk(reisDeel, reismogelijkheid) && !laatsteReisDeel;
    }

    public void setTimePosition(final Calendar tijd) {
        timePosition = tijd;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (trip == null) {
            setMeasuredDimension(widthPx, 0);
            return;
        }
        final int storingenHeightDp = getContext().getResources().getDimensionPixelSize(R.dimen.reisdeel_verstoring_row_height);
        // Two station rows, one info row, an info plus change row per extra leg and a row per
        // added disruption view: two legs with 60, 40 and 50 px rows give 160 + 90 = 250 px.
        int height = infoHeightPx + stationHeightPx + stationHeightPx + (trip.getLegs().size() - 1) * (infoHeightPx + changeHeightPx) +
                numberOfStoringenViewsAdded * storingenHeightDp;
        setMeasuredDimension(widthPx, height);
    }

    private void setLayerTypeSoftwareForDashedLineToWork() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Whether the time line is rendered between origin and destination of a leg; always the case here
    private boolean shouldRenderTimeLine(final Trip reisMogelijkheid) {
        return true;
    }

    // Whether the change of the previous leg was not possible; never the case here
    private boolean vorigeReisDeelOverstapNietMogelijk(final Leg reisDeel, final Trip reisMogelijkheid) {
        return false;
    }
}
