package nl.calvino.mobile.android.networking.login;

/**
 * Keeps one token (the refresh token) for LoginManager.
 */
public interface TokenStore {

    void setToken(String token);

    String getToken();

    void clearToken();

    boolean hasToken();
}
