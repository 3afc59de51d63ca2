/*
 * Customer details of an account; every scalar field defaults to null and the email list defaults
 * to empty, so partial data still constructs.
 */
package nl.calvino.mobile.android.networking.login.account

data class Customer(val gender: String? = null,
                    val firstName: String? = null,
                    val middleName: String? = null,
                    val lastName: String? = null,
                    val email: List<String> = emptyList(),
                    val nsrId: String? = null,
                    val dateOfBirth: String? = null,
                    val initials: String? = null)
