/*
 * The contract that each form step implements, so the navigation can check it and prepare it.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

interface FormInterface {
    fun validate(): Boolean
    fun preRender()
}
