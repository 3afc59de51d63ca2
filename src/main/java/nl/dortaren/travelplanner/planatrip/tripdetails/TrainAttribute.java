/*
 * Maps train facility codes to pairs of icons for trip details. Each constant holds a small and a
 * big drawable resource. getTrainAttribute maps string note keys, and getTrainAttributeV4 maps
 * Facility.Type values, onto the same constants. Both return INFO for anything they do not list,
 * so unknown codes still get an icon.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import nl.dortaren.travelplanner.R;
import nl.calvino.external.Facility;

public enum TrainAttribute {
    INFO(R.drawable.attribute_info, R.drawable.attribute_info_big),
    TICKETS(R.drawable.attribute_tickets, R.drawable.attribute_tickets_big),
    NOBIKE(R.drawable.attribute_nobike, R.drawable.attribute_nobike_big),
    WHEELCHAIR(R.drawable.attribute_wheelchair, R.drawable.attribute_wheelchair_big),
    SECONDCLASS(R.drawable.attribute_secondclass, R.drawable.attribute_secondclass_big),
    BIKE(R.drawable.attribute_bike, R.drawable.attribute_bike_big),
    BISTRO(R.drawable.attribute_bistro, R.drawable.attribute_bistro_big),
    BED(R.drawable.attribute_bed, R.drawable.attribute_bed_big),
    CURRENT(R.drawable.attribute_current, R.drawable.attribute_current_big),
    DOUBLEBED(R.drawable.attribute_doublebed, R.drawable.attribute_doublebed_big),
    WC(R.drawable.attribute_wc, R.drawable.attribute_wc_big),
    NOAMINAL(R.drawable.attribute_noanimal, R.drawable.attribute_noanimal_big),
    CHILD(R.drawable.attribute_child, R.drawable.attribute_child_big),
    TV(R.drawable.attribute_tv, R.drawable.attribute_tv_big),
    WIFI(R.drawable.attribute_wifi, R.drawable.attribute_wifi_big),
    BAR(R.drawable.attribute_bar, R.drawable.attribute_bar_big);

    /**
     * Callers choose between the two by size, as TrainAttributesView does with its small flag.
     */
    private int drawableResource;
    private int bigDrawableResource;

    TrainAttribute(int drawableResource, int bigDrawableResource) {
        this.drawableResource = drawableResource;
        this.bigDrawableResource = bigDrawableResource;
    }

    /**
     * Matching is exact and case-sensitive, trailing spaces included: "G " maps to BIKE, but "G"
     * falls through to INFO. Several keys share one constant; "MB", "BW" and "BR", for example,
     * all give BAR, so different notes can end up as the same icon. A null key makes the String
     * switch throw a NullPointerException.
     */
    public static TrainAttribute getTrainAttribute(String key) {
        switch (key) {
            case "FB":
            case "FK": // fietskluizen
            case "FR": // fietsroute bijlage
            case "G ": // fietsenrekken
                return BIKE;

            case "NF": // verplicht vervoer van niet opgevouwen fietsen verboden
                return NOBIKE;

            case "97": // Rolstoelplaatsen
            case "RO": // rolstoel  toegankelijk
                return WHEELCHAIR;

            case "K2": // 2e klas
                return SECONDCLASS;

            case "BT": // bistro rijdend
                return BISTRO;

            case "MB": // mini bar
            case "MN": // mini bar
            case "BW": // bar wagen
            case "SN": // snack automat
            case "BR": // bar rijdend
                return BAR;

            // Every key in this group returns TICKETS; none of them has a constant of its own.
            case "RE":
            case "RM":
            case "RP": // restauratiepunt
            case "VZ": // verkooppunten
            case "GP": // snoepautomaat
            case "NN": // krantenautomaat
            case "FZ": // parfumautomaat
            case "ZY": // eau-de-cologne-automaat
                return TICKETS;

            // "LI" and "SW" both give BED, while "LW" below gives DOUBLEBED.
            case "LI":
            case "SW":
                return BED;

            case "LS": // stopcontact
                return CURRENT;

            case "LW": // twee-persoons slaapcoupes
                return DOUBLEBED;

            case "TO":  // toilet stationseigendom
                return WC;

            case "KK":
                return CHILD;

            case "HU": // verboden een huisdier mee te nemen
                return NOAMINAL;

            case "EE":
                return TV;

            case "WI": // wifi
                return WIFI;

            // Unlisted keys, for example "XX", return INFO.
            default:
                return INFO;
        }
    }

    /**
     * Does the same mapping for the Facility.Type enum. Each listed type returns a different
     * constant, and any other type returns INFO. A null argument throws a NullPointerException
     * when the switch reads its ordinal.
     */
    public static TrainAttribute getTrainAttributeV4(Facility.Type trainAttributeCode) {
        switch (trainAttributeCode) {
            case BICYCLE_ALLOWED:
                return BIKE;
            case BICYCLE_NOT_ALLOWED:
                return NOBIKE;
            case PET_NOT_ALLOWED:
                return NOAMINAL;
            case BAR:
                return BAR;
            case BISTRO:
                return BISTRO;
            case POWER_OUTLET:
                return CURRENT;
            case TV:
                return TV;
            case WC:
                return WC;
            case WIFI:
                return WIFI;
            case BED:
                return BED;
            case BUNK_BED:
                return DOUBLEBED;
            case TICKETS:
                return TICKETS;
            case SUPERVISION_MINORS:
                return CHILD;
            case WHEELCHAIR:
                return WHEELCHAIR;
            case SEATING_SECOND_CLASS:
                return SECONDCLASS;
            default:
                return INFO;
        }
    }

    /**
     * Returns the large icon, which TrainAttributesView uses when it is not in small mode.
     */
    public int getBigDrawableResource() {
        return bigDrawableResource;
    }

    public int getDrawableResource() {
        return drawableResource;
    }
}
