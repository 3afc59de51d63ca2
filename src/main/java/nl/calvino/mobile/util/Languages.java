package nl.calvino.mobile.util;

/**
 * ISO 639-1 language values.
 */
public interface Languages {

    /**
     * Lowercase two-letter codes, reused as the language part of Locales.
     */
    String LANGUAGE_NL = "nl";
    String LANGUAGE_EN = "en";

    // Language Code for German
    String LANGUAGE_DE = "de";
}
