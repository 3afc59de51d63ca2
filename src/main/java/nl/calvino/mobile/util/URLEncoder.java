package nl.calvino.mobile.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLEncoder {

    private static final Logger LOGGER = LoggerFactory.getLogger(URLEncoder.class);

    private static final String PLUS_SIGN = "+";

    private static final String ENCODED_SPACE = "%20";

    private static final String ENCODE_ERROR_MESSAGE = "Unable to encode value {}";

    /**
     * Encodes text using UTF-8 charset and replaces space with '%20' instead of '+'. If anything
     * goes wrong encoding will not be applied, but original value is returned.
     *
     * @param value text to encode
     * @return encoded text
     */
    public static String encode(String value) {
        try {
            // The JDK encoder turns spaces into "+" and a literal "+" into "%2B", so the replace
            // only touches spaces: "a b+c" gives "a%20b%2Bc".
            return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8.toString()).replace(PLUS_SIGN, ENCODED_SPACE);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this branch returns the unencoded value only if that
            // lookup fails.
            LOGGER.error(ENCODE_ERROR_MESSAGE, value, e);
        }
        return value;
    }
}
