/*
 * Creates each row and side view that TripPartsLayout places in its columns. Every method builds
 * one view, gives it layout params with the caller's height, and calls update with the leg, the
 * trip and a java.util.Optional travel request before returning it. Right-column rows get
 * full-width ViewGroup.LayoutParams; left-column views get RelativeLayout.LayoutParams with
 * wrapped width and a top margin. That top margin is how the caller's running offset positions
 * them vertically. Only the leg-info and destination views receive the travel request; the others
 * get an empty Optional.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Optional;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.change.TripChangeView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegDisruptionView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.operator.TripPartOperatorImageView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination.DestinationView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination.OriginView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.ChangeTimeView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times.OriginDestinationTimeView;

/**
 * A TripPartsViewFactory is a factory for all the trip parts (vertraken per reisdeel, reisderdetails en overstap views
 * alsmede de aankomst van de laatste reisdeel).
 */
public final class TripPartsViewFactory {

    /**
     * Creeer een tripPartView voor een reisdeel.
     */
    public static OriginView createVertrekView(final Context context,
                                               final Trip reisMogelijkheid,
                                               final Leg reisDeel,
                                               final int heightRow) {
        // Returned as the concrete OriginView; unlike the other views, its update takes only the
        // leg and the trip.
        final OriginView originView = new OriginView(context);
        // Full width and the given fixed row height; the caller advances its offset by the same
        // height.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightRow);
        originView.setLayoutParams(layoutParams);
        originView.update(reisDeel, reisMogelijkheid);
        return originView;
    }

    /**
     * Builds the layout params here and hands them to createTreinReisDeelInfoRow, which constructs
     * the view.
     */
    public static TripPartView createReisDeelInfoView(final Context context,
                                                      final Leg reisDeel,
                                                      final TravelRequest reisVraag,
                                                      final Trip reisMogelijkheid,
                                                      final int heightRow) {
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightRow);
        return createTreinReisDeelInfoRow(context, reisDeel, reisVraag, reisMogelijkheid, layoutParams);
    }

    private static TripPartView createTreinReisDeelInfoRow(final Context context,
                                                           final Leg reisDeel,
                                                           final TravelRequest reisVraag,
                                                           final Trip reisMogelijkheid,
                                                           final ViewGroup.LayoutParams layoutParams) {
        final LegInformationView view = new LegInformationView(context);
        view.setLayoutParams(layoutParams);
        // Optional.of rejects null, so reisVraag must be non-null here.
        view.update(reisDeel, reisMogelijkheid, Optional.of(reisVraag));
        return view;
    }

    public static TripPartView createOverstapView(final Context context,
                                                  final Trip reisMogelijkheid,
                                                  final Leg reisDeel,
                                                  final int overstapHeight) {
        // Delegates to createTreinReisDeelOverstapRow with the same arguments.
        return createTreinReisDeelOverstapRow(context, reisMogelijkheid, reisDeel, overstapHeight);
    }

    private static TripPartView createTreinReisDeelOverstapRow(final Context context,
                                                              final Trip reisMogelijkheid,
                                                              final Leg reisDeel,
                                                              final int overstapHeight) {
        final TripChangeView tripChangeView = new TripChangeView(context);
        // Width MATCH_PARENT and height overstapHeight; the caller adds the same height to its
        // offset.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, overstapHeight);
        tripChangeView.setLayoutParams(layoutParams);
        // The change row gets no travel request.
        tripChangeView.update(reisDeel, reisMogelijkheid, Optional.empty());
        return tripChangeView;
    }

    public static TripPartView createAankomstView(final Context context,
                                                  final Trip reisMogelijkheid,
                                                  final TravelRequest reisVraag,
                                                  final Leg reisDeel,
                                                  final int heightRow) {
        final DestinationView view = new DestinationView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightRow);
        view.setLayoutParams(layoutParams);
        // Like the info row, the destination view receives the travel request, so reisVraag must
        // be non-null.
        view.update(reisDeel, reisMogelijkheid, Optional.of(reisVraag));
        return view;
    }

    public static TripPartView createVerstoringView(final Context context,
                                                    final Trip reisMogelijkheid,
                                                    final Leg reisDeel,
                                                    final int verstoringRowHeight) {
        // The disruption row is full width at verstoringRowHeight and gets no travel request.
        final LegDisruptionView legDisruptionView = new LegDisruptionView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                verstoringRowHeight);
        legDisruptionView.setLayoutParams(layoutParams);
        legDisruptionView.update(reisDeel, reisMogelijkheid, Optional.empty());
        return legDisruptionView;
    }

    public static OriginDestinationTimeView createReisAdviesTijdView(final Context context,
                                                                     final Trip reisMogelijkheid,
                                                                     final Leg reisDeel,
                                                                     final boolean isVertrek,
                                                                     final int height,
                                                                     final int topOffset) {
        // isVertrek is fixed at construction. TripPartsLayout passes true for departure times and
        // false for arrival times.
        final OriginDestinationTimeView travelAdviceTimeView = new OriginDestinationTimeView(context, isVertrek);
        // Wrapped width and fixed height. A topOffset of 0 puts the view at the top of its column;
        // a larger value pushes it down by that many pixels.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(0, topOffset, 0, 0);
        travelAdviceTimeView.setLayoutParams(layoutParams);
        travelAdviceTimeView.update(reisDeel, reisMogelijkheid, Optional.empty());
        return travelAdviceTimeView;
    }

    public static TripPartOperatorImageView createReisDeelTRansportTypeView(final Context context,
                                                                            final Trip reisMogelijkheid,
                                                                            final Leg reisDeel,
                                                                            final int heightRif,
                                                                            final int nextTopOffset) {
        final TripPartOperatorImageView imageView = new TripPartOperatorImageView(context);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, heightRif);
        // nextTopOffset becomes the top margin and heightRif the view height.
        layoutParams.setMargins(0, nextTopOffset, 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.update(reisDeel, reisMogelijkheid, Optional.empty());
        return imageView;
    }

    public static ChangeTimeView createOverstapTijdenView(final Context context,
                                                           final Trip reisMogelijkheid,
                                                           final Leg reisDeel,
                                                           final int heightTijdviewOverstap,
                                                           final int nextTopOffset) {
        final ChangeTimeView tijdView = new ChangeTimeView(context);
        // heightTijdviewOverstap is the change-time view height. TripPartsLayout reads it from a
        // different dimension than the change row this view sits beside.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, heightTijdviewOverstap);
        layoutParams.setMargins(0, nextTopOffset, 0, 0);
        tijdView.setLayoutParams(layoutParams);
        tijdView.update(reisDeel, reisMogelijkheid, Optional.empty());
        return tijdView;
    }
}
