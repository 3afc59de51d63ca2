/*
 * Declares a single predicate deciding whether an OkHttp request fits some criterion.
 */
package nl.calvino.networking.utils

import okhttp3.Request

interface RequestMatcher {

    fun matches(request: Request): Boolean

}
