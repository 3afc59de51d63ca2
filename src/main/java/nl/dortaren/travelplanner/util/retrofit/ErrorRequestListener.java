/*
 * Abstract callback for a request: subclasses receive the result in onRequestSuccess or a failure
 * in one of two onFailure overloads. onRequestFailure sends a failure whose cause is an
 * HttpResponseException to onFailure(ApiError), after parsing the response body with Gson. If
 * parsing throws, or the cause is anything else, the original throwable goes to
 * onFailure(Throwable).
 */
package nl.dortaren.travelplanner.util.retrofit;

import com.google.api.client.http.HttpResponseException;
import com.google.gson.Gson;

import nl.dortaren.travelplanner.util.ApiError;
import nl.calvino.logger.LogUtil;

public abstract class ErrorRequestListener<T> {

    private final static String TAG = "ErrorRequestListener";

    public void onRequestFailure(Throwable spiceException) {
        // Only the direct cause is checked; a throwable that is itself an HttpResponseException
        // takes the else branch.
        if (spiceException.getCause() instanceof HttpResponseException) {
            HttpResponseException exception = (HttpResponseException) spiceException.getCause();
            try {
                // Gson returns null for empty content, so an empty body reaches
                // onFailure(ApiError) as null.
                ApiError error = new Gson().fromJson(exception.getContent(), ApiError.class);
                LogUtil.e(TAG, "Received error" + error);
                onFailure(error);
            } catch (Exception e) {
                LogUtil.e(TAG, "Cannot parse error.", e);
                onFailure(spiceException);
            }
        } else {
            onFailure(spiceException);
        }
    }

    public abstract void onRequestSuccess(T t);

    public abstract void onFailure(Throwable throwable);

    public abstract void onFailure(ApiError error);
}
