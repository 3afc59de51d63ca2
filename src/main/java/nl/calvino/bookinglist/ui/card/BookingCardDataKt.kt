/*
 * Maps each domain Country to the flag drawable and name string resources that the booking card
 * shows.
 */
package nl.calvino.bookinglist.ui.card

import nl.calvino.bookinglist.R
import nl.calvino.bookinglist.domain.country.Country

fun Country.toCountryUi(): CountryUi {
    // Exhaustive when with no else, so adding a Country value fails compilation until both
    // mappings cover it.
    val flagResource = when (this) {
        Country.NETHERLANDS -> R.drawable.ic_flag_nl
        // UNITED_KINGDOM and GREAT_BRITAIN share one flag, though the name mapping below gives
        // them separate strings.
        Country.UNITED_KINGDOM, Country.GREAT_BRITAIN -> R.drawable.ic_flag_uk
        Country.FRANCE -> R.drawable.ic_flag_fr
        Country.BELGIUM -> R.drawable.ic_flag_be
        Country.AUSTRIA -> R.drawable.ic_flag_at
        Country.GERMANY -> R.drawable.ic_flag_de
    }
    val countryNameResource = when (this) {
        Country.NETHERLANDS -> R.string.country_name_nl
        Country.UNITED_KINGDOM -> R.string.country_name_uk
        Country.GREAT_BRITAIN -> R.string.country_name_gb
        Country.FRANCE -> R.string.country_name_fr
        Country.BELGIUM -> R.string.country_name_be
        Country.AUSTRIA -> R.string.country_name_at
        Country.GERMANY -> R.string.country_name_de
    }
    return CountryUi(
        flagResource = flagResource,
        countryNameResource = countryNameResource,
    )
}
