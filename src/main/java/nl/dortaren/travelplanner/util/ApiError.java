/*
 * Holds an error returned by the server: a code, a message, a data string and an untyped info map.
 * It has getters for all fields except the message, and toString prints all four.
 */
package nl.dortaren.travelplanner.util;

import java.util.Map;

/**
 * This class represents an API error, which may be returned by the server.
 */
public class ApiError {

    private String code;
    private String message;
    private String data;
    private Map info;

    public ApiError() {
    }

    @Override
    public String toString() {
        return "ApiError{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                ", info=" + info +
                '}';
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public Map getInfo() {
        return info;
    }
}
