package nl.calvino.mobile.util;

import java.util.Locale;

public interface Locales {
    /**
     * Dutch Locale for Netherlands
     */
    Locale LOCALE_NL = new Locale(Languages.LANGUAGE_NL, "NL");

    /**
     * English Locale for Great Britain
     */
    Locale LOCALE_EN = new Locale(Languages.LANGUAGE_EN, "GB");

}
