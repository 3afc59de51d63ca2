/*
 * Matches a request when its method and its full URL string each match a regular expression
 * completely. The method pattern defaults to .*, which accepts any method.
 */
package nl.calvino.networking.utils

import okhttp3.Request

class UrlRequestMatcher constructor(methodPattern: String = ".*", urlPattern: String) : RequestMatcher {

    private val methodRegex: Regex = Regex(methodPattern)
    private val urlRegex: Regex = Regex(urlPattern)

    override fun matches(request: Request): Boolean {
        return methodRegex.matches(request.method)
                && urlRegex.matches(request.url.toString())
    }

}
