/*
 * Chooses a drawable resource for a trip leg or a booked stop by mapping transport codes to
 * images. Both getImageResource overloads return the walking icon for walk or transfer legs;
 * otherwise they pass category code, operator code and a long category name or carrier to
 * getImageResourceByCategory. That method tests the category against a fixed sequence of codes,
 * then carrier-dependent cases, and finally the operator code; the first match wins and no match
 * yields an absent Optional. getBigImageResourceByCategory is a separate table keyed on category
 * and carrier, with larger image variants and no operator fallback.
 */
package nl.calvino.itinerary.mapper;

import nl.calvino.guava.Optional;
import nl.calvino.data.model.legacy.Leg;
import nl.calvino.external.LegType;
import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation;

public class TransportImageFactory {
	
	public static Optional<Integer> getImageResource(Leg leg, String... excludedCategories) {
		// The walk check comes before any product access, so walking or transfer legs never reach
		// leg.getProduct(). Legs pass carrier as null.
		if (leg.isWalkingLeg() || leg.isTransferLeg()) {
			return Optional.fromNullable(R.drawable.ic_walk);
		}

		return getImageResourceByCategory(
				leg.getProduct().getCategoryCode(),
				leg.getProduct().getOperatorCode(),
				leg.getProduct().getLongCategoryName(), null, excludedCategories);
	}

	public static Optional<Integer> getImageResource(BookingDetailStopInformation stop, String... excludedCategories) {
		// Stops supply a carrier but no long category name, so for stops the carrier-based
		// branches below can match.
		if (stop.getTransferType() == LegType.TRANSFER || stop.getTransferType() == LegType.WALK) {
			return Optional.fromNullable(R.drawable.ic_walk);
		}

		return getImageResourceByCategory(
				stop.getBookingDetailTrainInformation().getType(),
				stop.getBookingDetailTrainInformation().getOperatorCode(),
				null, stop.getBookingDetailTrainInformation().getCarrier(),
				excludedCategories);
	}

	public static Optional<Integer> getImageResourceByCategory(String categoryCode, String operatorCode,
														  String longCategoryName, String carrier,
														  String... excludedCategories) {
		// Exclusion is checked first and ignores case, so excluding "bus" suppresses "Bus" and
		// "BUS" even though an image exists. The null checks also protect the operator switch
		// below, since switching on a null String throws.
		if(isExcluded(categoryCode, excludedCategories) || categoryCode == null || operatorCode == null) {
			return Optional.absent();
		}

		if("ICE".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ice);

		if("THA".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurostar);

		if("EST".equals(categoryCode)|| "EUR".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurostar);

		if("ICD".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_icdirect);

		if("TGV".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_tgv);

		if("CNL".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_citynightline);

		if("EN".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_euronight);

		if("EC".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ec);

		// Only these bus codes ignore case; the category codes above must match exactly, so "ice"
		// falls through to later checks.
		if("Bus".equalsIgnoreCase(categoryCode) || "Bsv".equalsIgnoreCase(categoryCode) || "FB".equalsIgnoreCase(categoryCode))
			return Optional.fromNullable(R.drawable.ic_bus);

		if("ICBer".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ice);

		if("NJ".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_nightjet);

		if("ECD".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurocity_direct);


		// With carrier null, as for every Leg, neither inner test matches and the code continues.
		// For example, category "IC" with operator "M_DB" ends at the operator switch.
		if("IC".equals(categoryCode) || "R84".equalsIgnoreCase(categoryCode)){
			if ("Eurocity".equals(carrier))
				return Optional.fromNullable(R.drawable.logo_eurocity);

			if ("Intercity-Express".equals(carrier))
				return Optional.fromNullable(R.drawable.logo_ice);
		}

		if ("Eurocity Direct".equalsIgnoreCase(categoryCode) || "Eurocity Direct".equalsIgnoreCase(carrier))
			return Optional.fromNullable(R.drawable.logo_eurocity_direct);

		// Matched against both category and carrier ignoring case, so a stop whose carrier reads
		// "EUROCITY" gets this image unless an earlier category branch already returned.
		if ("eurocity".equalsIgnoreCase(categoryCode) || "eurocity".equalsIgnoreCase(carrier))
			return Optional.fromNullable(R.drawable.logo_eurocity);
		
		// Fall back on operatorCode
		switch (operatorCode) {
			// operatorCode is known non-null here, and the cases are matched exactly, including
			// case.
			case "M_NSI":
			case "R84":
			case "M_NSR":
				return Optional.of(R.drawable.logo_ns);

			case "M_DB":
			case "EXB":
			case "N":
				return Optional.of(R.drawable.logo_db);

			case "SNCF":
			case "M_SNCF":
				return Optional.of(R.drawable.logo_sncf);

			case "SBB":
				return Optional.of(R.drawable.logo_sbb);

			case "M_BRENG":
				return Optional.of(R.drawable.logo_breng);

			case "M_NMBS":
				return Optional.of(R.drawable.logo_nmbs);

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
		}

		// Unknown operator codes end here with no image.
		return Optional.absent();
	}

	/**
	 * True when any excluded entry equals the category ignoring case. An empty array skips the
	 * loop and gives false, and a null categoryCode never matches.
	 */
	private static boolean isExcluded(String categoryCode, String[] excludedCategories) {
		for (String cat : excludedCategories) {
			if (cat.equalsIgnoreCase(categoryCode)) return true;
		}
		return false;
	}

	/**
	 * This table applies no exclusions and no null guard, but every test calls equals on a
	 * literal, so a null categoryCode or carrier matches nothing and yields absent. Some codes map
	 * differently from the small table: "ICD" gives the eurocity image here, and "Bsv" and "FB"
	 * must match case exactly.
	 */
	public static Optional<Integer> getBigImageResourceByCategory(String categoryCode, String operatorCode, String longCategoryName, String carrier) {
		if("ICE".equals(categoryCode) || "Intercity-Express".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ice);

		if("THA".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurostar);

		if("EST".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurostar);

		if("ICD".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurocity);

		if("TGV".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_tgv_big);

		if("CNL".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_citynightline_big);

		if("EN".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_euronight_big);

		if("ECE".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ec_big);

		if("Bus".equalsIgnoreCase(categoryCode) || "Bsv".equals(categoryCode) || "FB".equals(categoryCode))
			return Optional.fromNullable(R.drawable.ic_bus);

		if("ICBer".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_ice);

		if("IC".equals(categoryCode) || "R84".equalsIgnoreCase(categoryCode)){
			if ("Eurocity".equals(carrier))
				return Optional.fromNullable(R.drawable.logo_eurocity);
			if ("Intercity-Express".equals(carrier))
				return Optional.fromNullable(R.drawable.logo_ice);
		}
		// Here SNCF is keyed on the category code, whereas the small table reaches its SNCF image
		// only through the operator code.
		if ("M_SNCF".equalsIgnoreCase(categoryCode) || "SNCF".equalsIgnoreCase(categoryCode))
			return Optional.of(R.drawable.logo_sncf_big);

		if("NJ".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_nightjet_big);

		if("ECD".equals(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurocity_direct);

		if ("Eurocity Direct".equalsIgnoreCase(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurocity_direct);

		if ("EuroCity".equalsIgnoreCase(categoryCode))
			return Optional.fromNullable(R.drawable.logo_eurocity);

		return Optional.absent();
	}
}
