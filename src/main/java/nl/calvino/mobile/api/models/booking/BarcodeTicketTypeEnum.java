/*
 * Maps the barcode ticket types to the exact strings used on the wire.
 */
package nl.calvino.mobile.api.models.booking;

public enum BarcodeTicketTypeEnum {

    ETICKET("ETICKET"),
    ATB("ATB"),
    HOMEPRINT("HOMEPRINT"),
    TICKETLESS("TICKETLESS");

    private final String value;

    BarcodeTicketTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * The match is exact and case sensitive, so "eticket" returns null. Null text or an unknown
     * value also returns null rather than throwing.
     */
    public static BarcodeTicketTypeEnum fromValue(String text) {
        for (BarcodeTicketTypeEnum b : BarcodeTicketTypeEnum.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
