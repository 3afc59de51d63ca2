/*
 * Percent-encodes a string as UTF-8 for URLs, writing spaces as %20 instead of plus signs.
 */
package nl.calvino.mobile.android.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLEncoder {

    private static final String ENCODE_ERROR_MESSAGE = "Unable to encode value {}";
    private static final String ENCODED_SPACE = "%20";
    private static final String PLUS_SIGN = "+";
    private static final Logger LOGGER = LoggerFactory.getLogger(URLEncoder.class);

    public static String encode(final String value) {
        try {
            // A literal plus is already encoded as %2B, so this replace only touches spaces: "a
            // b+c" becomes "a+b%2Bc", then "a%20b%2Bc".
            return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8.name()).replace(PLUS_SIGN, ENCODED_SPACE);
        } catch (UnsupportedEncodingException | NullPointerException ex) {
            LOGGER.error(ENCODE_ERROR_MESSAGE, value, ex);
            // On a caught failure the unencoded value is returned, so null input yields null.
            return value;
        }
    }

}
