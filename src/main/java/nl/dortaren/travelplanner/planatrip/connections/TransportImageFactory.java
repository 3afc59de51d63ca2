/*
 * Maps a journey leg, a booked stop, or a bare category and operator code to an optional drawable
 * resource id for a transport logo or icon. Both leg-based lookups first check for walking or
 * transfer legs and give the walk icon. Other legs pass their category and operator codes to
 * getImageResourceByCategory. That method tries the category code first and falls back to the
 * operator code. getBigImageResourceByCategory is a separate lookup of larger variants that uses
 * only the category string. An absent Optional means no image should be drawn.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation;
import nl.calvino.external.LegType;
import nl.calvino.guava.Optional;

public class TransportImageFactory {

    /**
     * Returns true as soon as any entry matches the category, ignoring case, so "bus" matches an
     * exclusion of "Bus". A null category matches nothing, because equalsIgnoreCase(null) is
     * false. An empty exclusion array gives false.
     */
    private static boolean isExcluded(final String categoryCode, final String[] exludedCategories) {
        boolean result = false;
        for (String currentExcludedCategory : exludedCategories) {
            if (currentExcludedCategory.equalsIgnoreCase(categoryCode)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Walking and transfer legs get the walk icon before any category lookup, so exclusions never
     * suppress it. Other legs need a non-null product, because its codes are read directly.
     */
    public static Optional<Integer> getImageResource(final Leg leg, final String... exludedCategories) {
        final Optional<Integer> result;
        if (leg.isWalkingLeg() || leg.isTransferLeg()) {
            result = Optional.fromNullable(R.drawable.ic_walk);
        } else {
            result = getImageResourceByCategory(leg.getProduct().getCategoryCode(),
                    leg.getProduct().getOperatorCode(), exludedCategories);
        }
        return result;
    }

    /**
     * Same decision as the Leg overload, but walking is detected through the stop's LegType. The
     * category comes from the train information's type.
     */
    public static Optional<Integer> getImageResource(BookingDetailStopInformation bookingDetailStopInformation, final String... exludedCategories) {
        final Optional<Integer> result;
        if (bookingDetailStopInformation.getTransferType() == LegType.TRANSFER || bookingDetailStopInformation.getTransferType() == LegType.WALK) {
            result = Optional.fromNullable(R.drawable.ic_walk);
        } else {
            result = getImageResourceByCategory(bookingDetailStopInformation.getBookingDetailTrainInformation().getType(),
                    bookingDetailStopInformation.getBookingDetailTrainInformation().getOperatorCode(), exludedCategories);
        }
        return result;
    }

    /**
     * Gives an absent result when the category is excluded or when either code is null. The null
     * check also keeps the operator switch from receiving null. Category matches win over operator
     * matches, so category "TGV" with operator "M_NMBS" gives the TGV logo. Most category checks
     * are case-sensitive, but the bus codes "Bus", "Bsv" and "FB" match in any case.
     */
    public static Optional<Integer> getImageResourceByCategory(String categoryCode, String operatorCode, final String... exludedCategories) {
        final Optional<Integer> result = Optional.absent();

        if (!isExcluded(categoryCode, exludedCategories) && categoryCode != null && operatorCode != null) {
            if ("ICE".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_iceinternational);
            } else if ("THA".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_eurostar);
            } else if ("EST".equals(categoryCode) || "EUR".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_eurostar);
            } else if ("ICD".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_icdirect);
            } else if ("TGV".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_tgv);
            } else if ("CNL".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_citynightline);
            } else if ("EN".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_euronight);
            } else if ("EC".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_eurocity);
            } else if ("Bus".equalsIgnoreCase(categoryCode) || "Bsv".equalsIgnoreCase(categoryCode) || "FB".equalsIgnoreCase(categoryCode)) {
                return Optional.fromNullable(R.drawable.ic_bus);
            } else if ("ICBer".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_icberlin);
            } else if ("ICBru".equals(categoryCode) || "IC Brussel".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_icbrussel);
            } else if ("NJ".equals(categoryCode)) {
                return Optional.fromNullable(R.drawable.logo_nightjet);
            } else {
                // Reached only when no category matched. An operator not listed here gives an
                // absent result rather than a default logo.
                switch (operatorCode) {
                    case "M_NMBS":
                        return Optional.of(R.drawable.logo_nmbs);
                    case "M_SNCF":
                        return Optional.of(R.drawable.logo_sncf);
                    case "M_BRENG":
                        return Optional.of(R.drawable.logo_breng);
                    // Three operator codes share one logo by falling through to the same return.
                    case "M_DB":
                    case "EXB":
                    case "N":
                        return Optional.of(R.drawable.logo_db);
                    case "SNCF":
                        return Optional.of(R.drawable.logo_sncf);
                    case "SBB":
                        return Optional.of(R.drawable.logo_sbb);
                    case "M_NSR":
                    case "M_NSI":
                    case "R84":
                        return Optional.of(R.drawable.logo_ns);
                    case "M_ARR":
                        return Optional.of(R.drawable.logo_arriva);
                    case "M_CXX":
                        return Optional.of(R.drawable.logo_connexxion);
                    case "M_SYN":
                        return Optional.of(R.drawable.logo_syntus);
                    case "M_VAL":
                        return Optional.of(R.drawable.logo_valleilijn);
                    case "M_VEO":
                        return Optional.of(R.drawable.logo_veolia);
                    case "M_KEOLIS":
                        return Optional.of(R.drawable.logo_keolis);
                    default:
                        return Optional.absent();
                }
            }
        }
        return result;
    }

    /**
     * Looks up the large variant by one string only. Some operator codes, such as "R84" and the
     * two SNCF-style codes, are accepted here as categories. Some entries reuse the normal-size
     * drawable where no big one is referenced, for example "THA" and "EST". Unlike the small
     * lookup, only "Bus" is case-insensitive here, and a null category falls through to absent.
     */
    public static Optional<Integer> getBigImageResourceByCategory(String category) {
        if ("ICE".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_iceinternational_big);
        } else if ("THA".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_eurostar);
        } else if ("EST".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_eurostar);
        } else if ("ICD".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_icdirect_big);
        } else if ("TGV".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_tgv_big);
        } else if ("CNL".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_citynightline_big);
        } else if ("EN".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_euronight_big);
        } else if ("EC".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_eurocity_big);
        } else if ("Bus".equalsIgnoreCase(category) || "Bsv".equals(category) || "FB".equals(category)) {
            return Optional.fromNullable(R.drawable.ic_bus);
        } else if ("ICBer".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_icberlin_big);
        } else if ("IC".equals(category) || "R84".equalsIgnoreCase(category)) {
            return Optional.fromNullable(R.drawable.logo_ns_big);
        } else if ("ICBru".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_icbrussel_big);
        } else if ("M_SNCF".equalsIgnoreCase(category) || "SNCF".equalsIgnoreCase(category)) {
            return Optional.of(R.drawable.logo_sncf_big);
        } else if ("NJ".equals(category)) {
            return Optional.fromNullable(R.drawable.logo_nightjet_big);
        } else {
            return Optional.absent();
        }
    }
}
