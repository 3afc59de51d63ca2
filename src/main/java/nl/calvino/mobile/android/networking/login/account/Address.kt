/*
 * Postal address of an account; every field is optional and defaults to null, so missing values
 * stay absent.
 */
package nl.calvino.mobile.android.networking.login.account

data class Address(val postcode: String? = null,
                   val street: String? = null,
                   val houseNumber: String? = null,
                   val city: String? = null,
                   val country: String? = null,
                   val houseNumberExtension: String? = null)
