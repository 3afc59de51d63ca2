/*
 * Common type for the group and card rows in DiscountCardAdapter's list.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.adapter

interface DiscountCardData
