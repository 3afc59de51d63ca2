/*
 * Token response mapped from snake_case JSON fields; LoginManager multiplies expiresIn by 1000 to
 * get milliseconds.
 */
package nl.calvino.mobile.android.networking.login

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginToken(@JsonProperty("access_token") val accessToken: String,
                      @JsonProperty("refresh_token") val refreshToken: String,
                      @JsonProperty("expires_in") val expiresIn: Long)
