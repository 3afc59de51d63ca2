/*
 * Adds HTTP Basic credentials to each outgoing request that has no Authorization header yet and
 * leaves requests that already carry one untouched.
 */
package nl.calvino.mobile.interceptor;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

    private static final String AUTHORIZATION_HEADER = "Authorization";

    private final String credentials;

    public AuthorizationInterceptor(Config config) {
        // The credentials are encoded once at construction, so later changes to what the Config
        // returns are not picked up.
        credentials = Credentials.basic(config.getUsername(), config.getPassword());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String existingAuthorization = request.header(AUTHORIZATION_HEADER);

        // An empty header counts as absent and is replaced; header() sets the value rather than
        // appending a second one.
        if (existingAuthorization == null || existingAuthorization.isEmpty()) {
            request = request.newBuilder()
                    .header(AUTHORIZATION_HEADER, credentials)
                    .build();
        }

        return chain.proceed(request);
    }

    public interface Config {
        String getUsername();

        String getPassword();
    }

}
