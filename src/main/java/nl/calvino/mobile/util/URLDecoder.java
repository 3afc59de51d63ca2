package nl.calvino.mobile.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLDecoder {

    private static final Logger LOGGER = LoggerFactory.getLogger(URLDecoder.class);

    private static final String DECODE_ERROR_MESSAGE = "Unable to decode value {}";

    /**
     * Decodes text using UTF-8 charset. If anything goes wrong decoding will not be applied, but
     * original value is returned.
     *
     * @param value text to decode
     * @return decoded text
     */
    public static String decode(String value) {
        try {
            // Also turns "+" into a space. Only the encoding exception is caught: a malformed
            // escape such as a trailing "%" throws IllegalArgumentException to the caller.
            return java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this branch returns the undecoded value only if that
            // lookup fails.
            LOGGER.error(DECODE_ERROR_MESSAGE, value, e);
        }
        return value;
    }
}
