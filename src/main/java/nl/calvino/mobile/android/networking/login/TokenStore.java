package nl.calvino.mobile.android.networking.login;

/**
 * Keeps the refresh token between app starts.
 */
public interface TokenStore {
    String getToken();

    void setToken(String token);

    void clearToken();

    boolean hasToken();
}
