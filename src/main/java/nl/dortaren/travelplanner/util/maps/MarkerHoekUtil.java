/*
 * Computes the angle, in degrees from -180 to 180, in which a marker at a point should point. This
 * is either the initial great-circle bearing toward one neighbouring point, or the midpoint of the
 * bearings toward both neighbours. huidigePunt must be non-null, and at least one of startpunt and
 * eindpunt must be non-null.
 */
package nl.dortaren.travelplanner.util.maps;

import com.google.android.gms.maps.model.LatLng;

public class MarkerHoekUtil {

    public static double bepaalHoek(LatLng startpunt, LatLng huidigePunt, LatLng eindpunt) {
        double bearingKaart;

        if (startpunt == null) {
            bearingKaart = bearing(huidigePunt, eindpunt);
        } else if (eindpunt == null) {
            bearingKaart = bearing(huidigePunt, startpunt);
        } else {
            double eindHoek = bearing(huidigePunt, eindpunt);
            double beginHoek = bearing(huidigePunt, startpunt);

            double grootsteHoek = Math.max(eindHoek, beginHoek);
            double kleinsteHoek = Math.min(eindHoek, beginHoek);
            double verschilHoek = grootsteHoek - kleinsteHoek;
            // Plain midpoint of the two bearings; for example, bearings 30 and 90 give 60.
            bearingKaart = kleinsteHoek + verschilHoek / 2;

            // Als de twee hoeken aan weerszijden van de -180/180 graden grens liggen wordt
            // het midden verkeerd berekend. Voorbeeld: beginHoek = 170, eindHoek = -170.
            // Dan kan de hoek beter -180 zijn dan 0 (ofwel midden op de 180 graden).
            if (verschilHoek > 180) {
                // Shifting by 180 keeps the result inside -180..180: a negative midpoint moves up
                // and a non-negative one moves down.
                if (bearingKaart < 0) {
                    bearingKaart = bearingKaart + 180;
                } else {
                    bearingKaart = bearingKaart - 180;
                }
            }
        }
        return bearingKaart;
    }


    public static double bearing(LatLng startPos, LatLng endPos) {
        double longitude1 = startPos.longitude;
        double longitude2 = endPos.longitude;
        double latitude1 = Math.toRadians(startPos.latitude);
        double latitude2 = Math.toRadians(endPos.latitude);
        double longDiff = Math.toRadians(longitude2) - Math.toRadians(longitude1);
        // Standard initial bearing on a sphere. atan2 returns -180..180 degrees with 0 toward
        // north and positive values clockwise, so 90 means due east.
        double y = Math.sin(longDiff) * Math.cos(latitude2);
        double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longDiff);

        return Math.toDegrees(Math.atan2(y, x));
    }

}
