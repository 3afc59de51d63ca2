/*
 * Holds the error body a remote service returns (message, conversation identifier and error code)
 * and parses it from a Retrofit response. The mapper from ObjectMapperFactory fills the fields
 * through the no-argument constructor and the Lombok-generated setters when from() reads the error
 * body, and every failure path in from() yields null rather than an exception.
 */
package nl.calvino.mobile.exception;

import java.io.IOException;

import lombok.Getter;
import lombok.Setter;

import nl.calvino.mobile.io.ObjectMapperFactory;

import retrofit2.Response;

@Getter
@Setter
public class ErrorResponse {
    private String message;
    private String conversationIdentifier;
    private String errorCode;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public ErrorResponse() { }

    public static ErrorResponse from(Response<?> response) throws IOException {
        // A 500 response yields null without reading the body, so server errors never produce
        // parsed detail.
        if (response.code() == 500) {
            return null;
        }

        String body = null;
        // ResponseBody.string() consumes the stream, so the body is read once and kept in a local.
        if (response.errorBody() != null) {
            body = response.errorBody().string();
        }

        if (body == null) {
            return null;
        }

        try {
            return ObjectMapperFactory
                    .createStandardObjectMapper()
                    .readValue(body, ErrorResponse.class);
        }
        catch (Exception e) {
            // A body that cannot be parsed, such as plain text or HTML, is reported as null, just
            // like a missing body.
            return null;
        }
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "message='" + message + '\'' +
                ", conversationIdentifier='" + conversationIdentifier + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
