/*
 * Static helpers assemble OkHttp clients and Retrofit instances for JSON (Jackson), Gson or XML
 * (JAXB) services. Each public factory picks a converter and a timeout and then goes through
 * createRetrofit, which either builds a fresh OkHttp client from createBuilder or uses a client
 * the caller passes in. Every Retrofit gets an RxJava call adapter that subscribes on the IO
 * scheduler, and a date converter registered after the body converter.
 */
package nl.calvino.mobile.httpclient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.calvino.networking.httpclient.UserAgentInterceptor;
import nl.calvino.mobile.io.ObjectMapperFactory;
import nl.calvino.mobile.logging.LogContextInterceptor;
import nl.calvino.networking.httpclient.DateConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.jaxb.JaxbConverterFactory;

import rx.schedulers.Schedulers;
import nl.calvino.networking.httpclient.DateConverterFactory;

public class HttpClientBuilder {

    /**
     * Timeout in seconds for connect, read and write when a caller gives none.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    /**
     * Returns a builder rather than a client, so callers can add more settings before build(). The
     * one timeout, in seconds, applies to connect, read and write, and a null interceptor list
     * simply adds no extra interceptors.
     */
    public static OkHttpClient.Builder createBuilder(List<Interceptor> interceptors, int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);

        // The log-context and user-agent interceptors are added first, so they run ahead of the
        // caller's interceptors in OkHttp's application chain.
        builder.addInterceptor(new LogContextInterceptor());
        builder.addInterceptor(new UserAgentInterceptor());
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder;
    }

    /**
     * The flag goes to ObjectMapperFactory; the JSON factories that build their own client pass
     * true, and the one taking a ready client passes false.
     */
    private static JacksonConverterFactory createJacksonConverterFactory(boolean includeNullProperties) {
        return JacksonConverterFactory.create(ObjectMapperFactory.createBasicObjectMapper(includeNullProperties));
    }

    /**
     * Lenient mode lets Gson accept JSON that is not strictly well-formed, and callers may add
     * settings before passing the builder on.
     */
    public static GsonBuilder createGsonBuilder() {
        return new GsonBuilder()
                .setLenient();
    }

    public static Retrofit createGsonRetrofit(String baseUrl, List<Interceptor> interceptors) {
        return createGsonRetrofit(baseUrl, createGsonBuilder(), interceptors);
    }

    /**
     * The Gson instance is built here, so later changes to gsonBuilder do not affect the returned
     * Retrofit; Gson clients always use the default timeout.
     */
    public static Retrofit createGsonRetrofit(String baseUrl, GsonBuilder gsonBuilder, List<Interceptor> interceptors) {
        Gson gson = gsonBuilder.create();
        return createRetrofit(baseUrl, interceptors, GsonConverterFactory.create(gson), DEFAULT_TIMEOUT);
    }

    public static Retrofit createXmlRetrofit(String baseUrl, List<Interceptor> interceptors) {
        return createXmlRetrofit(baseUrl, interceptors, DEFAULT_TIMEOUT);
    }

    public static Retrofit createXmlRetrofit(String baseUrl, List<Interceptor> interceptors, int timeout) {
        return createRetrofit(baseUrl, interceptors, JaxbConverterFactory.create(), timeout);
    }

    public static Retrofit createJsonRetrofit(String baseUrl, List<Interceptor> interceptors, int timeout) {
        return createRetrofit(baseUrl, interceptors, createJacksonConverterFactory(true), timeout);
    }

    public static Retrofit createJsonRetrofit(String baseUrl) {
        return createRetrofit(baseUrl, null, createJacksonConverterFactory(true), DEFAULT_TIMEOUT);
    }

    /**
     * Uses the caller's client as it is, so the timeouts and built-in interceptors from
     * createBuilder are not applied.
     */
    public static Retrofit createJsonRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return createRetrofit(baseUrl, okHttpClient, createJacksonConverterFactory(false));
    }

    /**
     * Builds a new OkHttpClient on each call, so each Retrofit made this way gets its own client.
     */
    private static Retrofit createRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory, int timeout) {
        return createRetrofit(baseUrl, createBuilder(interceptors, timeout).build(), converterFactory);
    }

    private static Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        // Retrofit asks converter factories in the order they were added, so the body converter
        // comes before the date converter. Retrofit rejects a base URL whose path does not end in
        // a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converterFactory)
                .addConverterFactory(DateConverterFactory.create())
                .build();
    }

}
