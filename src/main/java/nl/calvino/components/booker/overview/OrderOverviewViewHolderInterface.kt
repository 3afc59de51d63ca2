/*
 * Declares one check, isValid, for implementers to report their validity.
 */
package nl.calvino.components.booker.overview

interface OrderOverviewViewHolderInterface {

    fun isValid(): Boolean
}
