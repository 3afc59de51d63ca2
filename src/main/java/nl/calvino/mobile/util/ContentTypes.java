package nl.calvino.mobile.util;

/**
 * Constants for subset of content types.
 */
public interface ContentTypes {
    /**
     * Bare media types, with no charset parameter.
     */
    String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    String CONTENT_TYPE_JSON = "application/json";
    String CONTENT_TYPE_XML = "text/xml";
}
