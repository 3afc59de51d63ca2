/*
 * Formats a euro amount as text, placing the euro sign first, then a narrow no-break space
 * (U+202F), then the number as a NumberFormat for the chosen locale renders it. Static factories
 * fix a full or short strategy and a locale, defaulting to Locales.LOCALE_NL, and format picks its
 * path from that strategy.
 */
package nl.calvino.mobile.api.models.formatter;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import nl.calvino.mobile.util.Locales;

public class PriceFormatter {

    private static final String EURO_SYMBOL = "\u20AC";
    private static final String FULL_PRICE_PATTERN = "%s\u202F%s";
    private static final Currency CURRENCY = Currency.getInstance("EUR");

    private final Locale locale;
    private final FormatStrategy formatStrategy;

    private PriceFormatter(final FormatStrategy formatStrategy) {
        this.locale = Locales.LOCALE_NL;
        this.formatStrategy = formatStrategy;
    }

    private PriceFormatter(final Locale locale, final FormatStrategy formatStrategy) {
        this.locale = locale;
        this.formatStrategy = formatStrategy;
    }

    public static PriceFormatter fullPrice() {
        return new PriceFormatter(FormatStrategy.FULL_PRICE_STRATEGY);
    }

    public static PriceFormatter fullPrice(final Locale locale) {
        return new PriceFormatter(locale, FormatStrategy.FULL_PRICE_STRATEGY);
    }

    public static PriceFormatter shortPrice() {
        return new PriceFormatter(FormatStrategy.SHORT_PRICE_STRATEGY);
    }

    public static PriceFormatter shortPrice(final Locale locale) {
        return new PriceFormatter(locale, FormatStrategy.SHORT_PRICE_STRATEGY);
    }

    public String format(final double price) {
        // Any strategy but the full one takes the short path.
        if (FormatStrategy.FULL_PRICE_STRATEGY.equals(formatStrategy)) {
            return fullPrice(price);
        }

        return shortPrice(price);
    }

    private String fullPrice(final double price) {
        final NumberFormat numberFormatter = getNumberFormatter();

        // The euro's default fraction digits are two, so both bounds force exactly two decimals:
        // 12.5 prints with 50 after the decimal separator and 3 with 00, rounding at
        // NumberFormat's default half-even mode.
        numberFormatter.setMinimumFractionDigits(CURRENCY.getDefaultFractionDigits());
        numberFormatter.setMaximumFractionDigits(CURRENCY.getDefaultFractionDigits());

        return formatWithEuroSymbol(price, numberFormatter);
    }

    private String shortPrice(final double price) {
        final NumberFormat numberFormatter = getNumberFormatter();

        numberFormatter.setMaximumFractionDigits(0);
        // FLOOR cuts toward negative infinity instead of rounding, so 12.99 prints as 12 and -0.5
        // as -1.
        numberFormatter.setRoundingMode(RoundingMode.FLOOR);

        return formatWithEuroSymbol(price, numberFormatter);
    }

    private String formatWithEuroSymbol(final double price, final NumberFormat numberFormatter) {
        return String.format(FULL_PRICE_PATTERN, EURO_SYMBOL, numberFormatter.format(price));
    }

    private NumberFormat getNumberFormatter() {
        // Each call gets a new instance, so the digit and rounding settings made by one path never
        // reach another call.
        return NumberFormat.getInstance(locale);
    }

    private enum FormatStrategy {
        FULL_PRICE_STRATEGY, SHORT_PRICE_STRATEGY
    }
}
