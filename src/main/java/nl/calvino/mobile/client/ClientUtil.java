/*
 * Runs a Retrofit call synchronously and either returns its body or turns the failure into an
 * unchecked exception chosen by HTTP status. The public execute overloads differ only in how the
 * log label is made and whether an error body is parsed; all funnel into doExecute, which builds
 * the label lazily, only when a warning is logged.
 */
package nl.calvino.mobile.client;

import java.io.IOException;

import nl.calvino.mobile.exception.AlreadyPaidException;
import nl.calvino.mobile.exception.BadRequestException;
import nl.calvino.mobile.exception.ConflictException;
import nl.calvino.mobile.exception.ErrorResponse;
import nl.calvino.mobile.exception.ErrorResponseException;
import nl.calvino.mobile.exception.GoneException;
import nl.calvino.mobile.exception.HttpFailedException;
import nl.calvino.mobile.exception.NotFoundException;
import nl.calvino.mobile.exception.PaymentExpiredException;
import nl.calvino.mobile.exception.UnauthorizedException;
import nl.calvino.mobile.exception.UnavailableException;
import nl.calvino.mobile.exception.UncheckedIOException;

import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ClientUtil {

    public static final String HARDCODED_DEVICE_ID = "device-token";
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientUtil.class);

    private static final String FAILED_CALL_WITH_RESPONSE_BODY = "Call %s failed with code %s and responseBody: %s.";
    private static final String FAILED_CALL = "Call %s failed with code %s.";
    private static final String IO_ERROR_MESSAGE = "I/O error in %s.";

    private interface LabelProducer {
        String getLabel();
    }

    /**
     * A fixed label is used and the error body is never parsed.
     */
    public static <T> T execute(Call<T> call, String callLabel) {
        return doExecute(call, () -> callLabel, false);
    }

    public static <T> T execute(Call<T> call) {
        return execute(call, false);
    }

    /**
     * The label is the request method, a colon and the full request URL; pass true to have a
     * parseable error body thrown as ErrorResponseException.
     */
    public static <T> T execute(Call<T> call, boolean includeResponseBody) {
        return doExecute(call, () -> {
            Request request = call.request();
            return request.method() + ":" + request.url();
        }, includeResponseBody);
    }

    private static <T> T doExecute(Call<T> call, LabelProducer labelProducer, boolean includeResponseBody) {
        try {
            // A Retrofit Call can be executed only once, so a Call passed here must not be reused.
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                int code = response.code();
                // Runs before the warning and the status switch: when an error body parses,
                // ErrorResponseException replaces the status-specific exception, whatever the
                // code.
                if (includeResponseBody) { handleErrorResponseBody(response, labelProducer, code); }
                LOGGER.warn(String.format(FAILED_CALL, labelProducer.getLabel(), code));
                // Mapped statuses get their own exception, so 404 becomes NotFoundException, which
                // the booking clients turn into null or an empty list; an unmapped code such as
                // 500 becomes HttpFailedException with the code and reason phrase.
                switch (code) {
                    case 400:
                        throw new BadRequestException();
                    case 401:
                        throw new UnauthorizedException();
                    case 402:
                        throw new AlreadyPaidException();
                    case 404:
                        throw new NotFoundException();
                    case 408:
                        throw new PaymentExpiredException();
                    case 409:
                        throw new ConflictException();
                    case 410:
                        throw new GoneException();
                    case 503:
                        throw new UnavailableException();
                    default:
                        throw new HttpFailedException(code, response.message());
                }
            }
        }
        catch (IOException e) {
            // Network failures and unreadable error bodies both end here and are rethrown
            // unchecked with the cause attached.
            LOGGER.warn(String.format(IO_ERROR_MESSAGE, labelProducer.getLabel()), e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Throws only when ErrorResponse.from yields an object; on null it returns and the caller's
     * status mapping goes on.
     */
    private static <T> void handleErrorResponseBody(Response<T> response, LabelProducer labelProducer, int code) throws IOException {
        ErrorResponse errorResponse = ErrorResponse.from(response);
        if (errorResponse != null) {
            LOGGER.warn(String.format(FAILED_CALL_WITH_RESPONSE_BODY, labelProducer.getLabel(), code, errorResponse));
            throw new ErrorResponseException(code, errorResponse);
        }
    }
}
