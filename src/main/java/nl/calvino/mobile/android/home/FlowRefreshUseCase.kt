/*
 * Declares an empty class with no constructor parameters or members.
 */
package nl.calvino.mobile.android.home

class FlowRefreshUseCase
