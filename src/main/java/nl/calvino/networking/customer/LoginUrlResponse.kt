/*
 * Login URL reply, whose url is an empty string when constructed without one.
 */
package nl.calvino.networking.customer

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginUrlResponse(@JsonProperty("url")
                       val url: String = ""
)
