/*
 * Logs each request's method, URL and headers at debug level, plus the body for POST and PUT. It
 * then passes the request on unchanged and logs the response and its headers.
 */
package nl.calvino.mobile.interceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UrlLoggingInterceptor implements Interceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(UrlLoggingInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {
        LOGGER.debug("intercept {} {}", chain.request().method(), chain.request().url());
        if (chain.request().method().equals("POST") || chain.request().method().equals("PUT")) {
            // Only POST and PUT bodies are logged; other methods, including PATCH, are not.
            LOGGER.debug("body {}", bodyToString(chain.request()));
        }
        logHeaders("request", chain.request().headers());

        Response response = chain.proceed(chain.request());

        // Response.toString shows the protocol, code, message and URL, not the body.
        LOGGER.debug("response: {}", response);
        logHeaders("response", response.headers());
        return response;
    }

    private void logHeaders(String prefix, Headers headers) {
        // Headers are walked by index, so each repeated name gets its own log line, and the
        // Authorization match ignores case.
        for (int i = 0; i < headers.size(); i++) {
            // credentials must not end up in the log
            String value = "Authorization".equalsIgnoreCase(headers.name(i)) ? "<redacted>" : headers.value(i);
            LOGGER.debug("{} header {}: {}", prefix, headers.name(i), value);
        }
    }

    /**
     * Called only for POST and PUT, which OkHttp requires to have a body, so body() is not null
     * here. The body is written into an in-memory buffer and decoded as UTF-8, and a write failure
     * returns a fixed placeholder instead of failing the call.
     */
    private static String bodyToString(final Request request) {
        final Request copy = request.newBuilder().build();
        try (final Buffer buffer = new Buffer()) {
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
