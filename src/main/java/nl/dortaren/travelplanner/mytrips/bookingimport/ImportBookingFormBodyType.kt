/*
 * Lists the two import methods; getType maps each one to its form configuration. The when has no
 * else, so a new constant needs its own branch.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

enum class ImportBookingFormBodyType {
    EMAIL, DNR;

    fun getType(): ImportBookingFormConfiguration = when (this) {
        EMAIL -> ImportBookingFormConfiguration.EmailBookingFormSetting
        DNR -> ImportBookingFormConfiguration.DnrBookingFormSetting
    }
}
