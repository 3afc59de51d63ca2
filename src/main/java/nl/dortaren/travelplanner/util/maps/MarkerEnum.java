/*
 * Maps a compass angle in degrees, from -180 to 180, onto one of six pointer directions, each
 * holding drawable resource ids for its marker backgrounds. Callers look up a direction by angle,
 * read its resources, and then pass the measured icon size to getAnchorX and getAnchorY to get
 * anchor fractions that place the icon relative to its point. MarkerSpec offers the same angle
 * lookup over a caller-supplied list of view-backed specs, falling back to the list's first entry
 * when no range matches.
 */
package nl.dortaren.travelplanner.util.maps;

import android.view.View;

import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.logger.LogUtil;

public enum MarkerEnum {

    /**
     * The first two numbers are a half-open range from hoekVan (inclusive) to hoekTot (exclusive);
     * together the six ranges cover -180 up to, but not including, 180 without overlap.
     */
    RECHTS(-135, -45, R.drawable.pointer_bluedark_right, R.drawable.pointer_bluelight_right, R.drawable.pointer_bluedark_end_right, R.drawable.pointer_ov_rechts,
            R.drawable.pointer_red_right),
    RECHTSBOVEN(-180, -135, R.drawable.pointer_bluedark_topright, R.drawable.pointer_bluelight_topright, R.drawable.pointer_bluedark_end_topright,
            R.drawable.pointer_ov_rechtsboven, R.drawable.pointer_red_topright),
    LINKSBOVEN(135, 180, R.drawable.pointer_bluedark_topleft, R.drawable.pointer_bluelight_topleft, R.drawable.pointer_bluedark_end_topleft,
            R.drawable.pointer_ov_linksboven, R.drawable.pointer_red_topleft),
    LINKS(45, 135, R.drawable.pointer_bluedark_left, R.drawable.pointer_bluelight_left, R.drawable.pointer_bluedark_end_left, R.drawable.pointer_ov_links,
            R.drawable.pointer_red_left),
    LINKSONDER(0, 45, R.drawable.pointer_bluedark_bottomleft, R.drawable.pointer_bluelight_bottomleft, R.drawable.pointer_bluedark_end_bottomleft,
            R.drawable.pointer_ov_linksonder, R.drawable.pointer_red_bottomleft),
    RECHTSONDER(-45, 0, R.drawable.pointer_bluedark_bottomright, R.drawable.pointer_bluelight_bottomright, R.drawable.pointer_bluedark_end_bottomright,
            R.drawable.pointer_ov_rechtsonder, R.drawable.pointer_red_bottomright);

    private final static String TAG = MarkerEnum.class.getSimpleName();
    /**
     * Lower angle bound, inclusive.
     */
    private int hoekVan;
    /**
     * Upper angle bound, exclusive.
     */
    private int hoekTot;
    private int donkerPlaatje;
    private int lichtPlaatje;
    private int eigenPlaatje;
    private int overcheckPlaatje;
    private int verstoring;

    MarkerEnum(int hoekVan, int hoekTot, int donkerPlaatje, int lichtPlaatje, int eigenPlaatje, int overcheckPlaatje, int verstoring) {
        this.hoekTot = hoekTot;
        this.hoekVan = hoekVan;
        this.donkerPlaatje = donkerPlaatje;
        this.lichtPlaatje = lichtPlaatje;
        this.eigenPlaatje = eigenPlaatje;
        this.overcheckPlaatje = overcheckPlaatje;
        this.verstoring = verstoring;
    }

    public static MarkerEnum getMarkerBijGegevenHoek(final int hoek) {
        LogUtil.d(TAG, "Opgevraagde hoek = " + hoek);
        if (hoek > 180 || hoek < -180) {
            throw new IllegalArgumentException("Hoek moet tussen -180 en 180 graden in liggen.");
        }

        MarkerEnum markerBijGevonden = null;

        for (MarkerEnum m : MarkerEnum.values()) {
            // The ranges do not overlap, so at most one constant matches. An angle of exactly 180
            // matches none and leaves the result null. For example, an angle of 90 lies in 45..135
            // and gives LINKS.
            if (m.hoekVan <= hoek && m.hoekTot > hoek) {
                markerBijGevonden = m;
            }
        }

        return markerBijGevonden;
    }

    /**
     * Same angle check as the other overload, but over caller-supplied specs; the first spec in
     * list order whose range holds the angle wins.
     */
    public static MarkerSpec getMarkerBijGegevenHoek(final int hoek, final List<MarkerSpec> markerSpecs) {
        LogUtil.d(TAG, "Opgevraagde hoek = " + hoek);

        if (hoek > 180 || hoek < -180) {
            throw new IllegalArgumentException("Hoek moet tussen -180 en 180 graden in liggen.");
        }

        // A null or empty list is rejected with an error, because the fallback below reads element
        // 0.
        if (markerSpecs == null || markerSpecs.isEmpty()) {
            throw new IllegalAccessError("markerSpecs is null.");
        }

        for (MarkerSpec m : markerSpecs) {
            if (m.hoekVan <= hoek && m.hoekTot > hoek) {
                return m;
            }
        }

        // Geen passende spec gevonden: val terug op de eerste
        return markerSpecs.get(0);
    }

    public int getDonkerResource() {
        return donkerPlaatje;
    }

    public int getLichtResource() {
        return lichtPlaatje;
    }

    public int getEigenPlaatje() {
        return eigenPlaatje;
    }

    public int getVerstoringPlaatje() {
        return verstoring;
    }

    public int getOvercheckPlaatje() {
        return overcheckPlaatje;
    }

    /**
     * Bepaal in hoeverre de (verplaatste) positie van het icoon verwijderd is van het startpunt (als fractie van de breedte).
     *
     * @return anchor x-offset
     */
    public float getAnchorX(final int breedte) {
        int convertToPixels;
        float anchorX;
        // RECHTS and LINKS sit 7 units in from the left and right edges; the four diagonal
        // directions sit 20 units in. For example, if convertToPixels(7) gives 14 and breedte is
        // 200, RECHTS yields 0.07 and LINKS yields 0.93.
        if (this == RECHTS) {
            convertToPixels = ScreenDensityUtil.convertToPixels(7);
            anchorX = convertToPixels;
        } else if (this == LINKS) {
            convertToPixels = ScreenDensityUtil.convertToPixels(7);
            anchorX = breedte - convertToPixels;
        } else if (this == RECHTSONDER || this == RECHTSBOVEN) {
            convertToPixels = ScreenDensityUtil.convertToPixels(20);
            anchorX = convertToPixels;
        } else {
            convertToPixels = ScreenDensityUtil.convertToPixels(20);
            anchorX = breedte - convertToPixels;
        }
        // Float division, so a width of 0 gives an infinite or NaN anchor instead of an exception.
        return anchorX / breedte;
    }

    /**
     * Bepaal in hoeverre de (verplaatste) positie van het icoon verwijderd is van het startpunt (als fractie van de hoogte).
     *
     * @return anchor y-offset
     */
    public float getAnchorY(final int hoogte) {
        int convertToPixels;
        float anchorY;
        // RECHTS and LINKS anchor 19 units from the top. The two "onder" directions anchor 7 units
        // from the top, and the two "boven" directions anchor 7 units from the bottom. With
        // convertToPixels(7) = 14 and hoogte 100, LINKSONDER gives 0.14 and LINKSBOVEN gives 0.86.
        if (this == RECHTS || this == LINKS) {
            convertToPixels = ScreenDensityUtil.convertToPixels(19);
            anchorY = convertToPixels;
        } else if (this == RECHTSONDER || this == LINKSONDER) {
            convertToPixels = ScreenDensityUtil.convertToPixels(7);
            anchorY = convertToPixels;
        } else {
            convertToPixels = ScreenDensityUtil.convertToPixels(7);
            anchorY = hoogte - convertToPixels;
        }
        return anchorY / hoogte;
    }

    public enum MarkerType {
        START_STOP_TREINSTATION, OVERSTAP_STATION, EIGEN_VERVOER_LOCATIE
    }

    /**
     * Pairs an angle range with a caller-supplied view and the matching direction constant. The
     * constructor is private, so specs come only from the six factories below, whose ranges equal
     * those of the enum constants.
     */
    public static class MarkerSpec {

        private final int hoekVan;
        private final int hoekTot;
        private final View resource;
        private final MarkerEnum markerEnum;

        private MarkerSpec(final int hoekVan, final int hoekTot, final View resource, final MarkerEnum markerEnum) {
            this.hoekVan = hoekVan;
            this.hoekTot = hoekTot;
            this.resource = resource;
            this.markerEnum = markerEnum;
        }

        public static MarkerSpec rechts(final View resource) {
            return new MarkerSpec(-135, -45, resource, RECHTS);
        }

        public static MarkerSpec rechtsBoven(final View resource) {
            return new MarkerSpec(-180, -135, resource, RECHTSBOVEN);
        }

        public static MarkerSpec linksBoven(final View resource) {
            return new MarkerSpec(135, 180, resource, LINKSBOVEN);
        }

        public static MarkerSpec links(final View resource) {
            return new MarkerSpec(45, 135, resource, LINKS);
        }

        public static MarkerSpec linksOnder(final View resource) {
            return new MarkerSpec(0, 45, resource, LINKSONDER);
        }

        public static MarkerSpec rechtsOnder(final View resource) {
            return new MarkerSpec(-45, 0, resource, RECHTSONDER);
        }

        public View getView() {
            return resource;
        }

        public MarkerEnum getMarkerEnum() {
            return markerEnum;
        }
    }

}
