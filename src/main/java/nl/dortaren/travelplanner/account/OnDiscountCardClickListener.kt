/*
 * Receives the DiscountCard of a tapped adapter row.
 */
package nl.dortaren.travelplanner.account

import nl.calvino.mobile.api.models.account.DiscountCard

interface OnDiscountCardClickListener
{
	fun onClick(discountCard: DiscountCard)
}
