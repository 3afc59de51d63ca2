package nl.calvino.mobile.android.networking.login

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Token endpoints of the mobile backend: a refresh token buys a new access token, and logging out
 * revokes the refresh token.
 */
interface LoginApi {

    companion object {
        const val basePath = "/mobile/api/mobile-backend/v1/oauth"
    }

    @FormUrlEncoded
    @POST("$basePath/token")
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String,
    ): Call<LoginToken>

    @FormUrlEncoded
    @POST("$basePath/revoke")
    fun revokeToken(
        @Field("client_id") clientId: String,
        @Field("token_type_hint") tokenTypeHint: String = "refresh_token",
        @Field("token") refreshToken: String,
    ): Call<Unit>
}
