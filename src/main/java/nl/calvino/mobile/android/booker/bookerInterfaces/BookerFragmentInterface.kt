/*
 * Declares one no-argument, no-result callback for setting a travel offer header.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

interface BookerFragmentInterface {
    fun setTravelOfferHeader()
}
