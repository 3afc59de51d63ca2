/*
 * Account as returned by the account endpoint: a customer plus an address.
 */
package nl.calvino.mobile.android.networking.login.account

data class Account(val customer: Customer,
                   val address: Address)
