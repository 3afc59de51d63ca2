/*
 * Kinds of discount card, looked up leniently from text by find.
 */
package nl.calvino.mobile.configuration.model;

public enum DiscountCardType {
	DISCOUNT, LOYALTY;

	/**
	 * Matches the enum name ignoring case, so "loyalty" gives LOYALTY; unknown text or null
	 * returns null instead of throwing as valueOf would.
	 */
	public static DiscountCardType find(String cardType) {
		for (DiscountCardType discountCardType : values()) {
			if (discountCardType.name().equalsIgnoreCase(cardType)) {
				return discountCardType;
			}
		}
		return null;
	}

}
